package app.feed;

import androidx.fragment.app.p_2;

/**
 * Supplies the default factory of the same owner as ParentStoreSupplier.
 */
public final class ParentFactorySupplier extends fb.j_2 implements eb.a_2 {
    public final p_2 $fragment;

    public ParentFactorySupplier(p_2 fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object d() {
        return this.$fragment.N().J();
    }
}
