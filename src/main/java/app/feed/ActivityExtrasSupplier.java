/*
 * Zero-argument function that returns the default view model creation extras of the fragment's
 * activity, read at each call; requireActivity() throws if the fragment is detached then.
 */
package app.feed;

import androidx.fragment.app.Fragment;

/**
 * Supplies the default factory of the same owner as ActivityStoreSupplier.
 */
public final class ActivityExtrasSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ActivityExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
