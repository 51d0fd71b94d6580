package app.download2;

import androidx.lifecycle.b1_2;

import eb.Function0;
import fb.Intrinsics;
import fb.Lambda;

/**
 * Supplies the hosting activity's view model store, so a view model obtained through it is shared
 * with every fragment of that activity.
 */
public final class ActivityStoreProviderB extends Lambda implements Function0 {
    public final androidx.fragment.app.p_2 fragment;

    public ActivityStoreProviderB(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Throws if the fragment is not attached to an activity.
        b1_2 viewModelStore = this.fragment.N().V();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
