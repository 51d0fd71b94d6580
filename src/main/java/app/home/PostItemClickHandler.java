/*
 * Click handler for a download item that opens the player for the clicked post's id. It first asks
 * the view model to show an interstitial ad, passing an OpenPlayerLambda to run afterwards. Only
 * if that call returns false is the player opened here directly.
 */
package app.home;

import app.ui2.MediaActionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.Post;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class PostItemClickHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public PostItemClickHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Post post = (Post) obj;
        Intrinsics.checkNotNullParameter(post, "it");
        long postId = post.id;
        MainActivity mainActivity = this.activity;
        if (!mainActivity.getViewModel().showInterstitialAd(new OpenPlayerLambda(mainActivity, postId, false))) {
            // Uses the same post id and false flag as the deferred OpenPlayerLambda, so both paths
            // open the same player.
            MediaActionsKt.openPlayer$default(mainActivity, postId, false, false, 6);
        }
        return Unit.INSTANCE;
    }
}
