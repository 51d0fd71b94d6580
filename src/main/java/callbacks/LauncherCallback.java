package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of an activity launched for a result; the kind picks what the result does.
 * Kind 15: the settings screen returns RESULT_OK when the language was changed, so the home screen
 * is recreated in the new language.
 */
public final class LauncherCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object owner;

    public LauncherCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Every kind takes the default branch, so owner must be an Activity whatever the kind.
        switch (this.kind) {
            default: {
                Activity activity = (Activity) this.owner;
                // Any other result code, such as a cancel through back, leaves the screen as it
                // is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.recreate();
                }
                return;
            }
        }
    }
}
