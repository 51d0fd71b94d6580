/*
 * Confirm callback for the language picker that holds both the dialog and the settings activity.
 * DialogClickListener builds it after creating the dialog and before showing it.
 * ActivityCompat.recreate tears down and rebuilds the activity, so its views and bindings are
 * created again after the dialog is gone.
 */
package app.settings;

import androidx.core.app.ActivityCompat;

import app.download2.LanguageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;

/**
 * Confirm action for the language picker: closes the dialog first, then calls the activity
 * helper.
 */
public final class LanguageConfirmAction extends Lambda implements Function0 {
    public final LanguageDialogFragment dialog;
    public final SettingActivity activity;

    public LanguageConfirmAction(LanguageDialogFragment dialog, SettingActivity activity) {
        super(0);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        ActivityCompat.recreate(this.activity);
        return Unit.INSTANCE;
    }
}
