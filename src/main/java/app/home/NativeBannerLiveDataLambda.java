/*
 * Maps an AdPosition to a new CoroutineLiveData that runs NativeBannerCoroutine with that value
 * and the view model. Each call builds a separate LiveData, so every input value gets its own
 * coroutine block.
 */
package app.home;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.CoroutineLiveData;

import tweeter.gif.twittervideodownloader.component.BillingDataSource;

public final class NativeBannerLiveDataLambda extends Lambda implements Function1 {
    public final DownloadViewModel viewModel;

    public NativeBannerLiveDataLambda(DownloadViewModel downloadViewModel) {
        super(1);
        this.viewModel = downloadViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BillingDataSource.AdPosition adPosition = (BillingDataSource.AdPosition) obj;
        Intrinsics.checkNotNullParameter(adPosition, "purchased");
        // With a 5000 ms timeout, the builder waits that long after its last observer leaves
        // before cancelling the running block. The empty context adds nothing to the dispatcher it
        // uses.
        return new CoroutineLiveData(EmptyCoroutineContext.INSTANCE, 5000L, new NativeBannerCoroutine(adPosition, this.viewModel, null));
    }
}
