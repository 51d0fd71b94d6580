/*
 * A no-argument function wrapper: INSTANCE is one shared copy, and invoke hands back
 * LibraryViewModel.FACTORY, which builds the model from the app's repository, preferences and
 * saved state.
 */
package app.feed;

/**
 * Supplies the factory used to build LibraryViewModel.
 */
public final class LibraryViewModelFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final LibraryViewModelFactorySupplier INSTANCE = new LibraryViewModelFactorySupplier();

    public LibraryViewModelFactorySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return LibraryViewModel.FACTORY;
    }
}
