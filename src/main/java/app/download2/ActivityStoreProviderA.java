/*
 * Zero-argument function object that, on each invoke, returns the ViewModelStore of the activity
 * hosting the held fragment. View models looked up through this store are scoped to the activity
 * rather than to the fragment.
 */
package app.download2;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProviderA extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityStoreProviderA(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only run while the fragment has a host activity.
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
