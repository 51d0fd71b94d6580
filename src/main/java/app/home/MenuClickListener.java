/*
 * Click listener whose action code picks what the activity shows: ConvertFragment for 0, or a
 * LibraryFragment from its factory for any other value.
 */
package app.home;

import android.view.View;

import app.feed.LibraryFragment;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
  public final MainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MainActivity activity = this.activity;
        // Only 0 is told apart; every other code, positive or negative, takes the default branch.
        switch (action) {
            case 0:
                activity.showFragment(new ConvertFragment());
                return;
            default:
                activity.showFragment(LibraryFragment.LibraryFragmentFactory.newInstance$default(false, true, 1));
                return;
        }
    }

    public MenuClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }
}
