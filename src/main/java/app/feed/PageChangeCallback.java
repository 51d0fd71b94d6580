/*
 * On each page selection, it checks the bottom navigation item at the same index and records in
 * the view model's saved state whether the bookmarks page is shown.
 */
package app.feed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import tweeter.gif.twittervideodownloader.R;

/**
 * Keeps the bottom navigation and the shown page ("is_bookmark") in step with the pager.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final LibraryFragment fragment;

    public PageChangeCallback(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        ((BottomNavigationView) fragment.binding.bottomNavigation)
                .getMenu().getItem(position).setChecked(true);
        // Page 1 is the bookmarks page, so any other position stores false.
        fragment.getViewModel().state.set("is_bookmark", position == 1);
    }
}
