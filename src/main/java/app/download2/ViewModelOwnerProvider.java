/*
 * A no-argument supplier whose invoke() returns DownloadViewModel.FACTORY, suitable as the factory
 * producer for a lazily created view model.
 */
package app.download2;

import app.home.DownloadViewModel;

public final class ViewModelOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ViewModelOwnerProvider INSTANCE = new ViewModelOwnerProvider();

    public ViewModelOwnerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DownloadViewModel.FACTORY;
    }
}
