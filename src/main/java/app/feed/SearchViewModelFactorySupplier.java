package app.feed;

/**
 * Supplies the factory used to build SearchViewModel.
 */
public final class SearchViewModelFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SearchViewModelFactorySupplier INSTANCE = new SearchViewModelFactorySupplier();

    public SearchViewModelFactorySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SearchViewModel.FACTORY;
    }
}
