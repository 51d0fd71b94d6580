/*
 * Maps an ad position to a CoroutineLiveData that runs a NativeAdCoroutine, built for that
 * position and view model, in an empty coroutine context.
 */
package app.home;

import androidx.lifecycle.CoroutineLiveData;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tweeter.gif.twittervideodownloader.component.BillingDataSource;

public final class NativeAdLiveDataLambda extends Lambda implements Function1 {
    public final DownloadViewModel owner;

    public NativeAdLiveDataLambda(DownloadViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final CoroutineLiveData invoke( Object obj ) {
        // The 5000 ms timeout keeps the block running for five seconds after the last active
        // observer leaves, before it is cancelled.
        return new CoroutineLiveData(
                EmptyCoroutineContext.INSTANCE,
                5000L,
                new NativeAdCoroutine( (BillingDataSource.AdPosition) obj, owner, null )
        );
    }
}
