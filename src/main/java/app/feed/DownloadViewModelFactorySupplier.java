/*
 * Wraps DownloadViewModel's factory as a no-argument function: INSTANCE is one shared copy, and
 * each invoke returns DownloadViewModel.FACTORY.
 */
package app.feed;

import app.home.DownloadViewModel;

public final class DownloadViewModelFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DownloadViewModelFactorySupplier INSTANCE = new DownloadViewModelFactorySupplier();

    public DownloadViewModelFactorySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DownloadViewModel.FACTORY;
    }
}
