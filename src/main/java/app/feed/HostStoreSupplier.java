package app.feed;

import androidx.fragment.app.p_2;
import androidx.lifecycle.b1_2;

/**
 * Same store lookup as ParentStoreSupplier, used for DownloadViewModel.
 */
public final class HostStoreSupplier extends fb.j_2 implements eb.a_2 {
    public final p_2 $fragment;

    public HostStoreSupplier(p_2 fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object d() {
        b1_2 viewModelStore = this.$fragment.N().V();
        return viewModelStore;
    }
}
