package i4;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of fragment_convert, the Convert screen (a merged binding: kind 2 is this layout). Its fields in
 * layout order: the root, the app bar, the progress bar, the scroll view (rvLibrary), the toolbar.
 */
public final class FragmentConvertBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final ProgressBar progressBar;
    /**
     * The name follows the view id; the view's type is NestedScrollView, not a list.
     */
    @NonNull public final NestedScrollView rvLibrary;
    @NonNull public final MaterialToolbar toolbar;
    public final int kind;

    /**
     * The arguments follow the layout order of the fields. kind is stored as passed and is not
     * checked.
     */
    public FragmentConvertBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar, @NonNull ProgressBar progressBar,
            @NonNull NestedScrollView rvLibrary, @NonNull MaterialToolbar toolbar, int kind) {
        this.root = root;
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.rvLibrary = rvLibrary;
        this.toolbar = toolbar;
        this.kind = kind;
    }
}
