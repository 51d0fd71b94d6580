package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of fragment_convert, the Convert screen.
 */
public final class FragmentConvertBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final NestedScrollView rvLibrary;
    @NonNull public final MaterialToolbar toolbar;

    public FragmentConvertBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
            @NonNull ProgressBar progressBar, @NonNull NestedScrollView rvLibrary,
            @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.rvLibrary = rvLibrary;
        this.toolbar = toolbar;
    }
}
