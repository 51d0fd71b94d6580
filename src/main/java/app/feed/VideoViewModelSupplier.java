package app.feed;

import app.home.DownloadViewModel;

/**
 * Supplies the factory used to build DownloadViewModel.
 */
public final class VideoViewModelSupplier extends fb.j_2 implements eb.a_2 {
    public static final VideoViewModelSupplier INSTANCE = new VideoViewModelSupplier();

    public VideoViewModelSupplier() {
        super(0);
    }

    @Override
    public final Object d() {
        return DownloadViewModel.FACTORY;
    }
}
