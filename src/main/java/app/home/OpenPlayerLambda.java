/*
 * Zero-argument callback that opens the player for one post id on the main activity, with the post
 * id and keepOpen fixed when the callback is built, so those values are used whenever it runs.
 */
package app.home;

import app.ui2.MediaActionsKt;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPlayerLambda extends Lambda implements Function0 {
    public final MainActivity activity;
    public final boolean keepOpen;
    public final long postId;

    public OpenPlayerLambda(MainActivity mainActivity, long postId, boolean keepOpen) {
        super(0);
        this.activity = mainActivity;
        this.postId = postId;
        this.keepOpen = keepOpen;
    }

    @Override
    public final Object invoke() {
        // The extra false and 4 are passed through to openPlayer as they stand.
        MediaActionsKt.openPlayer$default(this.activity, this.postId, this.keepOpen, false, 4);
        return Unit.INSTANCE;
    }
}
