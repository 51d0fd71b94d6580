package app.settings;

import app.binding.SettingBinding;

import app.download2.SnackbarSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;

/**
 * Ignores its argument: it makes the purchase container visible and then opens the snackbar sheet.
 */
public final class ShowProgressDialogAction extends Lambda implements Function1 {
    public final SettingActivity activity;

    public ShowProgressDialogAction(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        SettingActivity activity = this.activity;
        SettingBinding binding = activity.binding;
        // 0 is View.VISIBLE; the container is shown before the sheet appears.
        binding.purchaseContainer.setVisibility(0);
        SnackbarSheet sheet = new SnackbarSheet();
        sheet.a0(activity.C0(), SnackbarSheet.class.getName());
        return Unit.INSTANCE;
    }
}
