package app.home

import androidx.lifecycle.LiveDataScope
import tweeter.gif.twittervideodownloader.component.BillingDataSource

/**
 * Emits nothing while NOT_LOADED, so observers keep their last value; NOT_ENABLED emits null to
 * clear the card.
 */
suspend fun LiveDataScope<Any?>.adScroll(
    adPosition: BillingDataSource.AdPosition,
    viewModel: MainViewModel
) {
    val ad = when (adPosition) {
        BillingDataSource.AdPosition.NOT_LOADED -> {
            return
        }
        BillingDataSource.AdPosition.NOT_ENABLED -> {
            emit(null)
            return
        }
        else -> {
            viewModel.adsRepository.loadNativeCard()
        }
    }
    emit(ad)
}
