package app.home;

/**
 * Fallback factory that returns the MainViewModel companion.
 */
public final class ConvertFragmentDefaultFactoryLambda extends fb.j_2 implements eb.a_2 {
    public static final ConvertFragmentDefaultFactoryLambda INSTANCE = new ConvertFragmentDefaultFactoryLambda();

    public ConvertFragmentDefaultFactoryLambda() {
        super(0);
    }

    @Override
    public final Object d() {
        return MainViewModel.Companion;
    }
}
