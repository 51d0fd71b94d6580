/*
 * Builds the convert screen's view by looking up four children of the inflated layout by hand,
 * then wires the toolbar's menu and navigation clicks to listeners that hold this fragment. The
 * binding exists only between onCreateView and onDestroyView, so any code that reaches it must run
 * while the view exists. The constructor also requests a DownloadViewModel lazy, built from store
 * and factory providers that are each given this fragment.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import menu.ToolbarMenuListener;
import tweeter.gif.twittervideodownloader.R;

public final class ConvertFragment extends Fragment {
    public static final int DEFAULT_INDEX;
    public i4.FragmentConvertBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    public ConvertFragment() {
        ViewModelClassProvider defaultFactory = ViewModelClassProvider.instance;
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), new FragmentViewModelStoreProvider(this), new FragmentViewModelFactoryProvider(this), defaultFactory);
    }

    @Override
    public final void onDestroyView() {
        // Cleared before the superclass call so that the fragment keeps no reference to views of a
        // destroyed hierarchy; the next onCreateView builds a fresh binding.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_convert, viewGroup, false);
        // missingId is moved forward before each lookup so that, when a lookup returns null, it
        // names the view that failed; for example, if the progress bar is absent, the exception
        // below reports progressBar's resource name.
        int missingId = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appBar);
        if (appBarLayout != null) {
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.rvLibrary;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.rvLibrary);
                if (nestedScrollView != null) {
                    missingId = R.id.toolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                    if (materialToolbar != null) {
                        // The binding is stored before the listeners are attached, because the
                        // navigation listener is set through the stored binding.
                        this.binding = new i4.FragmentConvertBinding((CoordinatorLayout) inflate, appBarLayout, progressBar, nestedScrollView, materialToolbar, 2);
                        materialToolbar.setOnMenuItemClickListener(new ToolbarMenuListener(5, this));
                        i4.FragmentConvertBinding menuBinding = this.binding;
                        Intrinsics.checkNotNull(menuBinding);
                        ((MaterialToolbar) menuBinding.toolbar).setNavigationOnClickListener(new q6.DismissOrBackClickListener(8, this));
                        i4.FragmentConvertBinding rootBinding = this.binding;
                        Intrinsics.checkNotNull(rootBinding);
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootBinding.root;
                        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
                        return coordinatorLayout;
                    }
                }
            }
        }
        // Reached only when one of the four lookups fails; the message appends the resource name
        // of that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
