/*
 * Deferred action given to showInterstitialAd by BaseMediaFragment.openPlayer; when invoked it
 * opens the player for postId using the fragment's isPrivate flag.
 */
package app.feed;

import app.ui2.MediaActionsKt;

public final class OpenPlayerAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BaseMediaFragment fragment;
    public final long postId;

    public OpenPlayerAction(BaseMediaFragment baseMediaFragment, long postId) {
        super(0);
        this.fragment = baseMediaFragment;
        this.postId = postId;
    }

    @Override
    public final Object invoke() {
        // The activity is looked up only when the action runs, so the fragment must still be
        // attached then.
        BaseMediaFragment baseMediaFragment = this.fragment;
        // Arguments must stay identical to the direct call in openPlayer.
        MediaActionsKt.openPlayer$default(baseMediaFragment.requireActivity(), this.postId, false, baseMediaFragment.isPrivate, 2);
        return kotlin.Unit.INSTANCE;
    }
}
