/*
 * Opens the host activity's action dialog for the clicked post. Only the post id is passed, so the
 * dialog has to look up the rest itself.
 */
package app.home;

import app.media.Post;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class ShowActionsLambda extends Lambda implements Function1 {
    public final MainActivity activity;

    public ShowActionsLambda(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Post post = (Post) obj;
        Intrinsics.checkNotNullParameter(post, "it");
        // Both flags are passed as false, and their meaning is decided inside `showActionDialog`.
        this.activity.showActionDialog(post.id, false, false);
        return Unit.INSTANCE;
    }
}
