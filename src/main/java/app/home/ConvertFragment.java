package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import tweeter.gif.twittervideodownloader.R;

/**
 * Fragment whose view model is shared through the activity's store.
 */
public final class ConvertFragment extends androidx.fragment.app.p_2 {
    public static final int DEFAULT_INDEX;
    public i4.y binding;

    static {
        DEFAULT_INDEX = 0;
    }

    public ConvertFragment() {
        ConvertFragmentDefaultFactoryLambda defaultFactory = ConvertFragmentDefaultFactoryLambda.INSTANCE;
        // Store and factory come from the host activity, so this fragment shares the activity's
        // MainViewModel instance.
        androidx.activity.p_2.v(this, fb.v_2.a(MainViewModel.class), new ConvertFragmentStoreOwnerLambda(this), new ConvertFragmentFactoryLambda(this), defaultFactory);
    }

    @Override
    public final void y() {
        // The binding is cleared when the view goes away, so later view access fails fast instead
        // of holding a dead view.
        this.binding = null;
        L = true;
    }

    @Override
    public final View w(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        fb.i_2.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_convert, viewGroup, false);
        // missingId follows each lookup, so the exception names the first view that was not found.
        int missingId = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) androidx.activity.q_2.A(inflate, R.id.appBar);
        if (appBarLayout != null) {
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) androidx.activity.q_2.A(inflate, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.rvLibrary;
                NestedScrollView nestedScrollView = (NestedScrollView) androidx.activity.q_2.A(inflate, R.id.rvLibrary);
                if (nestedScrollView != null) {
                    missingId = R.id.toolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) androidx.activity.q_2.A(inflate, R.id.toolbar);
                    if (materialToolbar != null) {
                        this.binding = new i4.y((CoordinatorLayout) inflate, appBarLayout, progressBar, nestedScrollView, materialToolbar, 2);
                        // Both listeners capture this fragment, so they are set only after the
                        // binding exists.
                        materialToolbar.setOnMenuItemClickListener(new t4.f0_2(5, this));
                        i4.y menuBinding = this.binding;
                        fb.i_2.c(menuBinding);
                        ((MaterialToolbar) menuBinding.n).setNavigationOnClickListener(new q6.f_2(8, this));
                        i4.y rootBinding = this.binding;
                        fb.i_2.c(rootBinding);
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootBinding.j;
                        fb.i_2.e(coordinatorLayout, "binding.root");
                        return coordinatorLayout;
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
