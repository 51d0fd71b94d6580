/*
 * Stateless supplier that returns DownloadViewModel.FACTORY. VideoBottomSheetFragment passes its
 * shared instance as the factory producer when it creates the view model lazily.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelClassProvider extends Lambda implements Function0 {
    public static final ViewModelClassProvider instance = new ViewModelClassProvider();

    public ViewModelClassProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DownloadViewModel.FACTORY;
    }
}
