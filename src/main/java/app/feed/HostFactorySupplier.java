package app.feed;

import androidx.fragment.app.Fragment;

/**
 * Same factory lookup as ParentFactorySupplier, used for DownloadViewModel.
 */
public final class HostFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public HostFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
