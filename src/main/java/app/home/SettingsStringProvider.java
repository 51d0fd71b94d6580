/*
 * Supplier that returns the String held by the repository network's lazy value. The first call
 * runs its initializer, and later calls return the cached result.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsStringProvider extends Lambda implements Function0 {
    public final DownloadViewModel viewModel;

    public SettingsStringProvider(DownloadViewModel downloadViewModel) {
        super(0);
        this.viewModel = downloadViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast requires the lazy value to be a String; any other type throws
        // ClassCastException.
        return (String) this.viewModel.repository.network.stringsLazy.getValue();
    }
}
