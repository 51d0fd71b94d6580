/*
 * Wraps the main activity as a Kotlin one-argument function that shows whatever post it is given
 * as the latest post.
 */
package tweeter.gif.twittervideodownloader.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.Post;

public final class LatestPostObserver extends Lambda implements Function1 {

    public final MainActivity activity;

    public LatestPostObserver(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        Post latestPost = (Post) value;
        // A null value fails here with an exception before the activity is touched.
        Intrinsics.checkNotNullParameter(latestPost, "latestPost");
        activity.showLatestPost(latestPost, "");

        return Unit.INSTANCE;
    }
}
