/*
 * Function that reads creation extras from the fragment's activity on each call, so it must run
 * while the fragment is attached.
 */
package app.feed;

import androidx.fragment.app.Fragment;

/**
 * Same factory lookup as ActivityExtrasSupplier, used for DownloadViewModel.
 */
public final class HostExtrasSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public HostExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
