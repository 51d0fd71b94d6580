/*
 * Zero-argument supplier that reads the current value of the error message holder in the view
 * model repository's network object and returns it cast to String.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageProvider extends Lambda implements Function0 {
    public final MainViewModel viewModel;
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (String) this.viewModel.repository.network.errorMessage.getValue();
    }

    public ErrorMessageProvider(MainViewModel mainViewModel) {
    super(0);
    this.viewModel = mainViewModel;
    }
}
