/*
 * Click listener that starts the billing purchase flow through the activity's view model
 * repository for action 0, and shows a LibraryFragment from its factory for any other action.
 */
package app.home;

import android.view.View;

import app.feed.LibraryFragment;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
  public final MainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MainActivity activity = this.activity;
        // Only 0 is told apart; every other code, positive or negative, opens the library screen.
        switch (action) {
            case 0:
                activity.getViewModel().repository.billing.launchBillingFlow(activity);
                return;
            default:
                activity.showFragment(LibraryFragment.LibraryFragmentFactory.newInstance$default(false, false, 3));
                return;
        }
    }

    public ToolbarClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }
}
