package listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import tweeter.gif.twittervideodownloader.ui.tutorial.TutorialActivity;

/**
 * Clicks that lead to another screen: kind 9 is the tutorial sheet's "how to use", which opens the
 * tutorial and dismisses the sheet.
 */
public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final DialogFragment sheet;

    public ClickRouter(int kind, DialogFragment sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Every kind takes this branch.
        switch (this.kind) {
            default: {
                // The activity is captured before dismiss because it is still needed to start the
                // tutorial.
                FragmentActivity activity = this.sheet.requireActivity();
                this.sheet.dismiss();
                activity.startActivity(new Intent(activity, TutorialActivity.class));
                return;
            }
        }
    }
}
