package app.home;

import app.ui2.MediaActionsKt;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

/**
 * Deferred call that opens the download view for one post, honouring keepOpen.
 */
public final class ShowDownloadLambda extends fb.j_2 implements eb.a_2 {
    public final MainActivity activity;
    public final boolean keepOpen;
    public final long postId;

    public ShowDownloadLambda(MainActivity mainActivity, long postId, boolean keepOpen) {
        super(0);
        this.activity = mainActivity;
        this.postId = postId;
        this.keepOpen = keepOpen;
    }

    @Override
    public final Object d() {
        // The extra false and 4 are passed through to showDownload as they stand.
        MediaActionsKt.showDownload(this.activity, this.postId, this.keepOpen, false, 4);
        return ta.j_2.a;
    }
}
