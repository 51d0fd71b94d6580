package app.feed;

/**
 * Supplies the factory used to build SearchViewModel.
 */
public final class FeedRepositorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final FeedRepositorySupplier INSTANCE = new FeedRepositorySupplier();

    public FeedRepositorySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SearchViewModel.FACTORY;
    }
}
