package app.home;

/**
 * Supplies the host activity's view model store, so the view model is scoped to the activity.
 */
public final class ConvertFragmentStoreOwnerLambda extends fb.j_2 implements eb.a_2 {
    public final androidx.fragment.app.p_2 $this_sharedViewModel;

    public ConvertFragmentStoreOwnerLambda(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public final Object d() {
        // Throws if the fragment is not attached to an activity.
        androidx.lifecycle.b1_2 viewModelStore = this.$this_sharedViewModel.N().V();
        fb.i_2.e(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
