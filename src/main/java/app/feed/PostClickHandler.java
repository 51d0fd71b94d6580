/*
 * Item-click function handed to PostGridAdapter by LibraryBottomSheet. It forwards the clicked
 * post and the sheet's isBookmarkEnabled() to MainActivity.fireTogglePrivateItem, does nothing
 * when the host is not MainActivity, and returns Unit.
 */
package app.feed;

import app.media.Post;

import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class PostClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LibraryBottomSheet sheet;

    public PostClickHandler(LibraryBottomSheet libraryBottomSheet) {
        super(1);
        this.sheet = libraryBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity mainActivity;
        Post post = (Post) obj;
        LibraryBottomSheet libraryBottomSheet = this.sheet;
        androidx.fragment.app.FragmentActivity activity = libraryBottomSheet.getActivity();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.fireTogglePrivateItem(post, libraryBottomSheet.isBookmarkEnabled());
        }
        return kotlin.Unit.INSTANCE;
    }
}
