/*
 * Called with the shown page's bookmark flag, it reads the privacy from the fragment and sets one
 * of four toolbar titles.
 */
package app.feed;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tweeter.gif.twittervideodownloader.R;

/**
 * Titles the library by the page shown and its privacy.
 */
public final class BookmarkTabCallback extends Lambda implements Function1 {
    public final LibraryFragment fragment;

    public BookmarkTabCallback(LibraryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object isBookmark) {
        boolean isPrivate = (Boolean) fragment.isPrivate.getValue();
        // A null or false flag picks the videos titles; for example, bookmark true with private
        // true gives the private bookmarks title.
        int title = Boolean.TRUE.equals(isBookmark)
                ? (isPrivate ? R.string.library_private_bookmarks : R.string.library_bookmarks)
                : (isPrivate ? R.string.library_private_videos : R.string.library_videos);
        ((MaterialToolbar) fragment.binding.toolbar).setTitle(title);
        return Unit.INSTANCE;
    }
}
