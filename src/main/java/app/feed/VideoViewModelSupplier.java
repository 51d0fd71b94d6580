package app.feed;

import app.home.DownloadViewModel;

/**
 * Supplies the factory used to build DownloadViewModel.
 */
public final class VideoViewModelSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final VideoViewModelSupplier INSTANCE = new VideoViewModelSupplier();

    public VideoViewModelSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DownloadViewModel.FACTORY;
    }
}
