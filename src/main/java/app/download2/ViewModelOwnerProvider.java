package app.download2;

import app.home.DownloadViewModel;

/**
 * Supplies the DownloadViewModel factory where a factory provider is expected.
 */
public final class ViewModelOwnerProvider extends fb.j_2 implements eb.a_2 {
    public static final ViewModelOwnerProvider INSTANCE = new ViewModelOwnerProvider();

    public ViewModelOwnerProvider() {
        super(0);
    }

    @Override
    public final Object d() {
        return DownloadViewModel.FACTORY;
    }
}
