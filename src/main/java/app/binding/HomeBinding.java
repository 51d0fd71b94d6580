/*
 * Keeps typed references to the home layout's app bar, frame, toolbar and ViewPager2, so callers
 * reach them without looking views up by ID.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class HomeBinding {

    public HomeBinding(
            @NonNull AppBarLayout appBar,
            @NonNull FrameLayout frame,
            @NonNull CoordinatorLayout root,
            @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.appBar = appBar;
        this.frame = frame;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * All four fields are final and set once in the constructor, so a binding keeps pointing at
     * the views it was built with.
     */
    @NonNull public final AppBarLayout appBar;
    @NonNull public final FrameLayout frame;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final ViewPager2 viewPager;

}
