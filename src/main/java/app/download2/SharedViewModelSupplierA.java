/*
 * Stateless supplier, used through its static instance, that returns DownloadViewModel.FACTORY on
 * every invoke as the factory for creating that view model.
 */
package app.download2;

import app.home.DownloadViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedViewModelSupplierA extends Lambda implements Function0 {
    public static final SharedViewModelSupplierA instance = new SharedViewModelSupplierA();

    public SharedViewModelSupplierA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DownloadViewModel.FACTORY;
    }
}
