/*
 * Handles the two actions on a home menu post: the primary one tries an interstitial ad that
 * carries an open-player callback with flag false, and the secondary one opens the general action
 * dialog rather than the bookmark one.
 */
package tweeter.gif.twittervideodownloader.ui.home;

import app.ui2.MediaActionsKt;
import app.home.FeedClickListener;
import app.home.OpenPlayerLambda;
import app.media.Post;

public final class HomeMenuListener implements FeedClickListener {

    public final MainActivity activity;

    public HomeMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryAction(Post post) {
        long id = post.id;
        MainActivity activity = this.activity;
        // When showInterstitialAd returns false the download step did not run, so the player is opened as
        // the fallback.
        boolean executed = activity.getViewModel().showInterstitialAd(new OpenPlayerLambda(activity, id, false));
        if (!executed) {
            // This call goes through the defaulting variant, so its mask argument decides which of
            // the passed values are replaced by the parameter defaults.
            MediaActionsKt.openPlayer$default(activity, id, false, false, 6);
        }
    }

    @Override
    public void onSecondaryAction(Post post) {
        long id = post.id;
        activity.showActionDialog(id, false, false);
    }
}
