/*
 * One-argument callback that ignores its argument, makes the remove-ads image visible, and shows a
 * SnackbarSheet on the activity's fragment manager, tagged with its class name.
 */
package app.settings;

import binding.ActivitySettingBinding;

import app.download2.SnackbarSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;

public final class ShowProgressDialogAction extends Lambda implements Function1 {
    public final SettingActivity activity;

    public ShowProgressDialogAction(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        SettingActivity activity = this.activity;
        ActivitySettingBinding binding = activity.binding;
        // 0 is View.VISIBLE; the image is made visible before the sheet is shown.
        binding.imgRemoveAds.setVisibility(0);
        SnackbarSheet sheet = new SnackbarSheet();
        sheet.show(activity.getSupportFragmentManager(), SnackbarSheet.class.getName());
        return Unit.INSTANCE;
    }
}
