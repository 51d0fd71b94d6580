/*
 * Zero-argument supplier returning the current value of the subtitle holder in the view model
 * repository's network object, cast to String.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubtitleProvider extends Lambda implements Function0 {
    public final MainViewModel viewModel;
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (String) this.viewModel.repository.network.subtitle.getValue();
    }

    public SubtitleProvider(MainViewModel mainViewModel) {
    super(0);
    this.viewModel = mainViewModel;
    }
}
