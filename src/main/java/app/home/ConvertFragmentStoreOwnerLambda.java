/*
 * Supplies the host activity's ViewModelStore rather than the fragment's own, so view models
 * obtained through it are shared with the activity and with other fragments that use the same
 * store, and they outlive this fragment.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConvertFragmentStoreOwnerLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public ConvertFragmentStoreOwnerLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
