package tweeter.gif.twittervideodownloader.ui.home;

import app.media.Post;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The rename button of the file info sheet: opens the rename dialog for the post.
 */
public final class DetailInfoListener extends Lambda<Unit> implements Function1<Post, Unit> {
    public final MainActivity activity;

    public DetailInfoListener(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Called with the post of the info sheet. It returns Unit because Kotlin callers expect a
     * Function1 result.
     */
    @Override
    public final Unit invoke(Post post) {
        this.activity.showRenameDialog(post, "");
        return Unit.INSTANCE;
    }
}
