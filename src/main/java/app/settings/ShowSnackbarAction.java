/*
 * One-argument callback that shows a short Snackbar on the activity's coordinator, with text taken
 * from the string resource id it is given.
 */
package app.settings;

import com.google.android.material.snackbar.Snackbar;

import binding.ActivitySettingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;

public final class ShowSnackbarAction extends Lambda implements Function1 {
    public final SettingActivity activity;

    public ShowSnackbarAction(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be an Integer resource id; any other type throws ClassCastException,
        // and null throws NullPointerException on unboxing.
        int strId = ((Integer) object).intValue();
        ActivitySettingBinding binding = this.activity.binding;
        Snackbar.make(binding.coordinator, strId, Snackbar.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
