package app.feed;

import androidx.fragment.app.p_2;
import androidx.lifecycle.b1_2;

/**
 * Supplies the view model store of the object N() returns, so the view model outlives this
 * fragment's own store.
 */
public final class ParentStoreSupplier extends fb.j_2 implements eb.a_2 {
    public final p_2 $fragment;

    public ParentStoreSupplier(p_2 fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object d() {
        b1_2 viewModelStore = this.$fragment.N().V();
        return viewModelStore;
    }
}
