/*
 * Retries a post's download: the click target's view model gets the post's status reset to -1
 * before the post id is enqueued again, so the status is set before the new request starts.
 */
package app.home;

import app.media.Post;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class RetryDownloadLambda extends Lambda implements Function1 {
    public final MainActivity activity;

    public RetryDownloadLambda(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Post post = (Post) obj;
        Intrinsics.checkNotNullParameter(post, "post");
        DownloadViewModel viewModel = this.activity.getViewModel();
        viewModel.getClass();
        // The status is set before enqueueing so the post no longer carries its earlier result
        // when the queue picks it up.
        post.downloadStatus = -1;
        viewModel.enqueueDownload(post.id);
        return Unit.INSTANCE;
    }
}
