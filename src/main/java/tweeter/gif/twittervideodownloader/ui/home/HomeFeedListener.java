/*
 * Handles the two actions on a home feed post: the primary one tries an interstitial ad that
 * carries an open-player callback with flag true, and the secondary one opens the bookmark action
 * dialog.
 */
package tweeter.gif.twittervideodownloader.ui.home;

import app.ui2.MediaActionsKt;
import app.home.PostListener;
import app.home.OpenPlayerLambda;
import app.media.Post;

public final class HomeFeedListener implements PostListener {

    public final MainActivity activity;

    public HomeFeedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostPrimaryAction(Post post) {
        long id = post.id;
        MainActivity activity = this.activity;
        boolean executed = activity.getViewModel().showInterstitialAd(new OpenPlayerLambda(activity, id, true));
        // When showInterstitialAd returns false, the player is opened here instead, with the same
        // id and flag true.
        if (!executed) {
            MediaActionsKt.openPlayer(activity, id, true, false);
        }
    }

    @Override
    public void onPostSecondaryAction(Post post) {
        long id = post.id;
        activity.showBookmarkActionDialog(id, false, false);
    }
}
