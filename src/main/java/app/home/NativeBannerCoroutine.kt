/*
 * Emits a native banner for one billing ad state with the same not-loaded and disabled rules as
 * the native card; only after a banner is emitted does it reload a missing or invalidated
 * interstitial. NativeBannerCoroutine runs this as a LiveDataScope suspend lambda.
 */
package app.home

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import tweeter.gif.twittervideodownloader.component.BillingDataSource

suspend fun LiveDataScope<Any?>.emitNativeBanner(
    adPosition: BillingDataSource.AdPosition,
    viewModel: DownloadViewModel
) {
    val ad = when (adPosition) {
        BillingDataSource.AdPosition.NOT_LOADED -> {
            // Returning here also skips the interstitial check until billing state is known.
            return
        }
        BillingDataSource.AdPosition.NOT_ENABLED -> {
            emit(null)
            return
        }
        else -> {
            viewModel.adManager.loadNativeBanner()
        }
    }
    emit(ad)

    // Reload the interstitial when it is missing or no longer valid.
    val interstitialAd = viewModel.adManager.interstitialAd
    if (interstitialAd == null || interstitialAd.isAdInvalidated) {
        viewModel.adManager.loadInterstitial()
        // The time split is refreshed from Remote Config only when the interstitial reloads.
        viewModel.adManager.timeSplit =
            FirebaseRemoteConfig.getInstance().getLong("time_split")
    }
}

/**
 * The block of the native banner's LiveData for one billing state (NativeBannerLiveDataLambda).
 */
class NativeBannerCoroutine(
    private val adPosition: BillingDataSource.AdPosition,
    private val viewModel: DownloadViewModel,
    completion: Continuation<*>?
) : suspend LiveDataScope<Any?>.() -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) = scope.emitNativeBanner(adPosition, viewModel)
}
