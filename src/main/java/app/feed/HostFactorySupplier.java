package app.feed;

import androidx.fragment.app.p_2;

/**
 * Same factory lookup as ParentFactorySupplier, used for DownloadViewModel.
 */
public final class HostFactorySupplier extends fb.j_2 implements eb.a_2 {
    public final p_2 $fragment;

    public HostFactorySupplier(p_2 fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object d() {
        return this.$fragment.N().J();
    }
}
