/*
 * Coroutine body that removes a saved post. It deletes the post's file if one exists, asks the
 * media scanner to rescan the post's path, and then deletes the post's database row through the
 * view model's repository. Any exception along the way is caught and reported as an Integer result
 * instead of being thrown. create copies the captured post, context and view model into a fresh
 * instance for each start, and invoke builds one and runs invokeSuspend with Unit at once.
 */
package app.home;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.IOException;

import app.download.MediaRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.media.Post;
import kotlin.ResultKt;

@DebugMetadata(c = "tweeter.gif.twittervideodownloader.ui.home.MainViewModel$deletePost$2", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeletePostAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Post post;
    public final DownloadViewModel viewModel;

    // returns 0 when the post was deleted, 1 when an error occurred
    @Override
    public final Object invokeSuspend(Object object) {
        Post post = this.post;
        // Rethrows if the incoming value is a failed Result, before any work is done.
        ResultKt.throwOnFailure(object);
        // Starts at the error code, so any exception below leaves 1 in place; only reaching the
        // end of the try sets 0.
        int result = 1;
        try {
            File file = null;
            try {
                file = new File(post.getPath());
            } catch (Exception exception) {
                // no usable path: nothing to delete from storage
            }
            // A missing file is not an error and the row is still removed. A failed delete throws,
            // which skips the scan and the row removal, so the post stays in the database.
            if (file != null && file.exists()) {
                if (!file.delete()) {
                    throw new IOException();
                }
            }
            // The scanner is told about the path with no MIME types and no completion callback.
            MediaScannerConnection.scanFile(context, new String[]{post.filePath}, null, null);
            MediaRepository repository = this.viewModel.repository;
            // getClass() here only forces a NullPointerException if the repository is null, and
            // the catch below turns that into result 1.
            repository.getClass();
            Intrinsics.checkNotNullParameter(post, "post");
            repository.dao.deleteNow(post);
            result = 0;
        } catch (Exception exception) {
            // failure is reported through the result
        }
        return new Integer(result);
    }

    public DeletePostAction(Post post, Context context, DownloadViewModel viewModel, Continuation<? super DeletePostAction> continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, (Continuation) continuation);
        this.post = post;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation) new DeletePostAction(this.post, this.context, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeletePostAction) (Continuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
