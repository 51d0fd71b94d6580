/*
 * Routes two kinds of taps on the main activity by mode: mode 0 starts TutorialActivity, and any
 * other mode shows a password fragment chosen from the stored tutorial value. The activity is
 * captured at construction and used only when the click arrives.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import app.password.PasswordFragment;
import app.password.PasswordSetupFragment;
import tweeter.gif.twittervideodownloader.pref.Pref;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;
import tweeter.gif.twittervideodownloader.ui.tutorial.TutorialActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int mode;

    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The Intent names the tutorial class explicitly, so it starts that screen inside
                // this app.
                mainActivity.startActivity(new Intent(mainActivity, TutorialActivity.class));
                return;
            }
            default: {
                // Every mode other than 0 lands here, so a listener built with 1 or any other
                // value behaves the same.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // An empty stored tutorial value opens password setup; otherwise it opens
                // password entry.
                mainActivity.showFragment(Pref.instance.getTutorial().length() == 0 ? new PasswordSetupFragment() : new PasswordFragment());
                return;
            }
        }
    }
}
