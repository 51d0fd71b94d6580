package i4;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of fragment_convert, the Convert screen (a merged binding: kind 2 is this layout). Its fields in
 * layout order: j the root, k the app bar, l the progress bar, m the scroll view (rvLibrary), n the toolbar.
 */
public final class y {
    @NonNull public final CoordinatorLayout j;
    @NonNull public final AppBarLayout k;
    @NonNull public final ProgressBar l;
    @NonNull public final NestedScrollView m;
    @NonNull public final MaterialToolbar n;
    public final int i;

    public y(@NonNull CoordinatorLayout j, @NonNull AppBarLayout k, @NonNull ProgressBar l,
            @NonNull NestedScrollView m, @NonNull MaterialToolbar n, int i) {
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.i = i;
    }
}
