package menu;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import app.feed.LibraryBottomSheet;
import app.feed.LibraryFragment;
import tweeter.gif.twittervideodownloader.R;

/**
 * Toolbar menus. Kind 5: the convert screen, which has no menu item. Kind 6: the library; nav_add
 * opens the "add to private" sheet for the page shown (videos or bookmarks), nav_view_mode switches
 * the pages between list rows and cards.
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object owner;

    public ToolbarMenuListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 5:
                // false lets the click go on to other handlers.
                return false;
            default:
                // Every kind except 5 casts owner to LibraryFragment.
                LibraryFragment fragment = (LibraryFragment) owner;
                if (item.getItemId() == R.id.nav_add) {
                    Bundle arguments = new Bundle();
                    // Pager page 1 is bookmarks, so the sheet opens for bookmarks only while that
                    // page shows.
                    arguments.putBoolean("is_bookmark", ((ViewPager2) fragment.binding.vpPrivate).getCurrentItem() == 1);
                    LibraryBottomSheet sheet = new LibraryBottomSheet();
                    sheet.setArguments(arguments);
                    // The child manager ties the sheet to the library fragment.
                    sheet.show(fragment.getChildFragmentManager(), "LibraryBottomSheet");
                    return true;
                }
                if (item.getItemId() == R.id.nav_view_mode) {
                    fragment.getViewModel().toggleViewMode();
                    return true;
                }
                return false;
        }
    }
}
