/*
 * Handles a finished download for one post on the main activity: it removes the item view held in
 * viewRef from flowDownload and from clDownload, then launches RemoveItemCoroutine for that post
 * in the download view model's scope. viewRef is read when the function is called, so the view
 * stored in it last is the one removed.
 */
package app.home;

import app.binding.MainBinding;
import app.media.Post;
import id.DownloadItemView;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DownloadCompleteLambda extends Lambda implements Function1 {
    public final MainActivity activity;
    public final Ref.ObjectRef<DownloadItemView> viewRef;

    public DownloadCompleteLambda(MainActivity mainActivity, Ref.ObjectRef<DownloadItemView> viewRef) {
        super(1);
        this.activity = mainActivity;
        this.viewRef = viewRef;
    }

    @Override
    public final Object invoke(Object obj) {
        Post post = (Post) obj;
        Intrinsics.checkNotNullParameter(post, "post");
        MainBinding mainBinding = this.activity.binding;
        if (mainBinding != null) {
            // Both removals need a live binding; a null binding at either step throws an
            // uninitialized-property exception, and the coroutine is not launched.
            mainBinding.flowDownload.removeView(this.viewRef.element);
            MainBinding containerBinding = this.activity.binding;
            if (containerBinding != null) {
                containerBinding.clDownload.removeView(this.viewRef.element);
                DownloadViewModel viewModel = this.activity.getViewModel();
                // Reading the factory makes sure the view model class is initialised.
                DownloadViewModel.Companion factory = DownloadViewModel.Companion;
                // The coroutine gets the post and false; because it runs in the view model's
                // scope, it is cancelled with the view model rather than with the activity.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveItemCoroutine(viewModel, post, false, null));
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
