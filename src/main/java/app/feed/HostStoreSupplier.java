/*
 * Returns the activity's view model store, so fragments of one activity requesting
 * DownloadViewModel through it receive one instance.
 */
package app.feed;

import androidx.fragment.app.Fragment;

/**
 * Same store lookup as ActivityStoreSupplier, used for DownloadViewModel.
 */
public final class HostStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public HostStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
