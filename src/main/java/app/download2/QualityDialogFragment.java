/*
 * Bottom sheet for choosing a download quality. onCreateView inflates the dialog layout, binds its
 * close button, tab layout and pager, and observes qualityMediaCount on the activity-scoped
 * DownloadViewModel. Each count goes to PagerAdapterBinder, which rebuilds the pager adapter and
 * the tab mediator stored in tabMediator. Both binding and tabMediator are meaningful only between
 * onCreateView and onDestroyView.
 */
package app.download2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.home.DownloadViewModel;
import app.layout.DialogQualityBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tweeter.gif.twittervideodownloader.R;

public final class QualityDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public DialogQualityBinding binding;
    /**
     * Written by PagerAdapterBinder, which detaches the previous mediator before storing a new
     * one. It stays null until the first count is observed.
     */
    public TabLayoutMediator tabMediator;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent, so container layout params are not applied to the root view.
        View inflate = layoutInflater.inflate(R.layout.dialog_quality, null, false);
        // Tracks which id is being looked up, so a missing view is named in the exception below.
        int missingId = R.id.btnClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnClose);
        if (imageView != null) {
            missingId = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
            if (tabLayout != null) {
                missingId = R.id.viewPager2;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager2);
                if (viewPager2 != null) {
                    DialogQualityBinding passwordDetailBinding = new DialogQualityBinding((LinearLayout) inflate, imageView, tabLayout, viewPager2);
                    this.binding = passwordDetailBinding;
                    // Resolved through the activity's store, so the count comes from the view
                    // model shared at activity scope.
                    LiveData liveData = ((DownloadViewModel) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), new ActivityViewModelStoreGetter(this), new ActivityViewModelExtrasGetter(this), DownloadViewModelFactorySupplier.INSTANCE).getValue()).qualityMediaCount;
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    PagerAdapterBinder pagerAdapterBinder = new PagerAdapterBinder(this);
                    // Bound to the view lifecycle, so PagerAdapterBinder stops receiving counts
                    // once the view is destroyed and never sees a cleared binding.
                    liveData.observe(viewLifecycleOwner, new FunctionObserver(pagerAdapterBinder));
                    passwordDetailBinding.closeButton.setOnClickListener(new q6.DismissOrBackClickListener(4, this));
                    return passwordDetailBinding.root;
                }
            }
        }
        // Reached when the close button, tab layout or pager is absent; the message gives the
        // first missing resource name.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Both view-bound references are dropped, so the next onCreateView starts with no
        // mediator.
        this.tabMediator = null;
        this.binding = null;
        super.onDestroyView();
    }
}
