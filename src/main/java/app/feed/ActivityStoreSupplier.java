package app.feed;

import androidx.fragment.app.Fragment;

/**
 * Supplies the view model store of the object requireActivity() returns, so the view model outlives this
 * fragment's own store.
 */
public final class ActivityStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ActivityStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Fragments of one activity share the instance kept in this store. Throws while detached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
