/*
 * Suspend lambda that renames the file of a Post to a given title and yields an Integer string
 * resource id as its result. The create method copies the post and title into a new instance for
 * each start, invoke chains create and invokeSuspend, and invokeSuspend calls renameFile once.
 */
package app.home;

import app.media.Post;
import app.util.DbCursorUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import tweeter.gif.twittervideodownloader.R;

@DebugMetadata(c = "tweeter.gif.twittervideodownloader.ui.home.MainViewModel$rename$result$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class RenameResultFunction extends SuspendLambda implements Function2 {
    public final Post post;

    public final String rawTitle;
    public RenameResultFunction(Post post, String rawTitle, Continuation<? super RenameResultFunction> continuation) {
        super(2, (Continuation) continuation);
        this.post = post;
        this.rawTitle = rawTitle;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RenameResultFunction) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RenameResultFunction(this.post, rawTitle, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Passes the incoming resume value to DbCursorUtil.throwOnFailure before any work is done.
        DbCursorUtil.throwOnFailure(obj);
        // Default result: if renameFile throws any Exception, this error string id is returned
        // instead, so such failures do not propagate; Errors still do.
        int result = R.string.loading_story_error_msg;
        try {
            result = MainViewModel.renameFile(this.post, this.rawTitle);
        } catch (Exception unused) {
        }
        // Boxes the resource id so the caller receives it as an Integer.
        return new Integer(result);
    }
}
