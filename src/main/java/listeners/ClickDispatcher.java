package listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

/**
 * Clicks of the sheets' main buttons: kind 6 is the purchase sheet's "restart now" (starts the app again
 * from its home screen, so the purchase takes effect), kind 4 the options sheet's cancel, kind 7 the
 * tutorial sheet's "yes" and kind 10 the sign-in sheet's "no" (dismiss).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final DialogFragment sheet;

    public ClickDispatcher(int kind, DialogFragment sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 6: {
                // The activity is taken before dismiss, so starting MainActivity does not depend
                // on the sheet still being attached.
                FragmentActivity activity = this.sheet.requireActivity();
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TASK needs NEW_TASK; together they remove every screen of the task, so
                // MainActivity starts alone.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.sheet.dismiss();
                activity.startActivity(intent);
                return;
            }
            // Kinds 4, 7, 10 and any other kind only dismiss.
            default:
                this.sheet.dismiss();
                return;
        }
    }
}
