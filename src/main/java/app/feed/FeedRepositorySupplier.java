package app.feed;

/**
 * Supplies the factory used to build SearchViewModel.
 */
public final class FeedRepositorySupplier extends fb.j_2 implements eb.a_2 {
    public static final FeedRepositorySupplier INSTANCE = new FeedRepositorySupplier();

    public FeedRepositorySupplier() {
        super(0);
    }

    @Override
    public final Object d() {
        return SearchViewModel.FACTORY;
    }
}
