/*
 * A pager adapter with exactly two pages; every page fragment gets the privacy fixed at
 * construction, so showing the other privacy takes a new adapter.
 */
package app.feed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The library's two pages: 0 the videos, 1 the bookmarks, of the library's privacy.
 */
public final class LibraryPagerAdapter extends FragmentStateAdapter {
    public final boolean isPrivate;

    public LibraryPagerAdapter(Fragment fragment, boolean isPrivate) {
        super(fragment);
        this.isPrivate = isPrivate;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 gives the bookmarks grid.
        return position == 0 ? new VideoFeedFragment(isPrivate) : new GridFeedFragment(isPrivate);
    }
}
