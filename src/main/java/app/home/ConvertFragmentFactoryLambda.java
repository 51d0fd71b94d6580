package app.home;

/**
 * Supplies the host activity's default view model factory.
 */
public final class ConvertFragmentFactoryLambda extends fb.j_2 implements eb.a_2 {
    public final androidx.fragment.app.p_2 $this_sharedViewModel;

    public ConvertFragmentFactoryLambda(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public final Object d() {
        return this.$this_sharedViewModel.N().J();
    }
}
