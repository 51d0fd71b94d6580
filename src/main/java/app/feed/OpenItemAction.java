package app.feed;

import app.ui2.MediaActionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred player opening for one item, run by showInterstitialAd. It always passes true and the
 * fragment's isPrivate, the same as the direct path in the listeners.
 */
public final class OpenItemAction extends Lambda implements Function0 {
    public final MediaListFragment fragment;

    public final long itemId;

    @Override
    public final Object invoke() {
        MediaListFragment mediaFragment = this.fragment;
        MediaActionsKt.openPlayer(mediaFragment.requireActivity(), this.itemId, true, mediaFragment.isPrivate);
        return Unit.INSTANCE;
    }

    public OpenItemAction(MediaListFragment fragment, long itemId) {
        super(0);
        this.fragment = fragment;
        this.itemId = itemId;
    }
}
