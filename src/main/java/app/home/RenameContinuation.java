/*
 * Continuation state holder for the suspending MainViewModel.rename. It keeps the post, the names
 * and intermediate results across suspension points, and on resumption calls rename again with
 * itself, so the state travels in these fields.
 */
package app.home;

import app.media.Post;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "tweeter.gif.twittervideodownloader.ui.home.MainViewModel", f = "MainViewModel.kt", l = {801, 815}, m = "rename")
public final class RenameContinuation extends ContinuationImpl {
    public int flags;
    public Object firstResult;
    public Object rawResult;
    public Object secondResult;

    public String newName;
    public String oldName;
    public int state;

    public Post post;
    public final MainViewModel viewModel;

    public RenameContinuation(MainViewModel mainViewModel, Continuation<? super RenameContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value the suspended call resumed with.
        this.rawResult = obj;
        // Sets the sign bit of flags before rename is re-entered with null arguments, the real
        // state being carried by this object.
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.rename(null, null, null, this);
    }
}
