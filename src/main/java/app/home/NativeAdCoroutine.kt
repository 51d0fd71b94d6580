/*
 * Turns one billing ad state into a native card emission on a LiveData block; NativeAdCoroutine
 * wraps this as a suspend lambda on LiveDataScope so a liveData builder can run it for each state.
 */
package app.home

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation
import tweeter.gif.twittervideodownloader.component.BillingDataSource

suspend fun LiveDataScope<Any?>.emitNativeAd(
    adPosition: BillingDataSource.AdPosition,
    viewModel: DownloadViewModel
) {
    val ad = when (adPosition) {
        BillingDataSource.AdPosition.NOT_LOADED -> {
            // Not loaded yet: emit nothing, so observers keep the prior value.
            return
        }
        BillingDataSource.AdPosition.NOT_ENABLED -> {
            // Ads disabled: null means no card.
            emit(null)
            return
        }
        else -> {
            viewModel.adManager.loadNativeCard()
        }
    }
    emit(ad)
}

/**
 * The block of the native card's LiveData for one billing state (NativeAdLiveDataLambda).
 */
class NativeAdCoroutine(
    private val adPosition: BillingDataSource.AdPosition,
    private val viewModel: DownloadViewModel,
    completion: Continuation<*>?
) : suspend LiveDataScope<Any?>.() -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) = scope.emitNativeAd(adPosition, viewModel)
}
