package app.feed;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.PostActionsBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the library on the page its arguments ask for: the bookmarks (1) or the videos (0). Posted
 * once the pager is laid out.
 */
public final class StartPageAction implements Runnable {
    public final LibraryFragment fragment;

    public StartPageAction(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PostActionsBinding viewBinding = fragment.binding;
        // The view can be gone before the posted action runs, and then nothing happens. The page
        // is set without animation.
        if (viewBinding == null) {
            return;
        }
        ((ViewPager2) viewBinding.viewPager).setCurrentItem(((Boolean) fragment.isBookmark.getValue()).booleanValue() ? 1 : 0, false);
    }
}
