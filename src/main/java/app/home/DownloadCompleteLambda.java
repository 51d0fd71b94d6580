package app.home;

import app.binding.MainBinding;
import app.media.Post;
import id.DownloadItemView;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

/**
 * Runs when a download finishes: takes its item view off the bottom bar and container, then
 * removes the post from the view model.
 */
public final class DownloadCompleteLambda extends fb.j_2 implements eb.l_2 {
    public final MainActivity activity;
    public final fb.u_2<DownloadItemView> viewRef;

    public DownloadCompleteLambda(MainActivity mainActivity, fb.u_2<DownloadItemView> viewRef) {
        super(1);
        this.activity = mainActivity;
        this.viewRef = viewRef;
    }

    @Override
    public final Object b(Object obj) {
        Post post = (Post) obj;
        fb.i_2.f(post, "post");
        MainBinding mainBinding = this.activity.binding;
        if (mainBinding != null) {
            // The view is detached from the bottom bar before it leaves the container.
            mainBinding.bottomBar.j(this.viewRef.i);
            MainBinding containerBinding = this.activity.binding;
            if (containerBinding != null) {
                containerBinding.container.removeView(this.viewRef.i);
                MainViewModel viewModel = this.activity.getViewModel();
                // Reading the factory makes sure the view model class is initialised.
                g1.b_2 factory = MainViewModel.Companion;
                // Removal runs as a coroutine in the view model's scope, so it outlives this
                // callback.
                a6.j_2.T(a6.j_2.J(viewModel), null, new RemoveItemCoroutine(viewModel, post, false, null), 3);
                return ta.j_2.a;
            }
            // A null binding ends in an exception here rather than in a silent skip.
            fb.i_2.l("binding");
            throw null;
        }
        fb.i_2.l("binding");
        throw null;
    }
}
