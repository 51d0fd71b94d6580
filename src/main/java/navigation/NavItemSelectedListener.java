/*
 * Switches the library fragment's pager to the page of the tapped bottom-navigation item: the
 * bookmarks item selects page 1 and every other item page 0, jumping without a scroll animation.
 */
package navigation;

import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;

import app.feed.LibraryFragment;
import tweeter.gif.twittervideodownloader.R;

/**
 * Kind 16: the library's bottom navigation shows the chosen page (videos or bookmarks).
 */
public final class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final LibraryFragment fragment;

    public NavItemSelectedListener(int kind, LibraryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        ((ViewPager2) fragment.binding.vpPrivate).setCurrentItem(item.getItemId() == R.id.nav_bookmarks ? 1 : 0, false);
        // Returning true lets the bar mark the tapped item as selected.
        return true;
    }
}
