package app.ads

import android.content.Context
import android.os.SystemClock
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The app's Audience Network ads (App.getAdsRepository()): the home screen's native banner and
 * native card, and one interstitial that showAd puts before an action at most once every
 * timeSplit ms (remote config "time_split").
 */
class AdManager(private val context: Context) {
    var interstitialAd: InterstitialAd? = null
    var timeSplit: Long = 90000L
    /**
     * Elapsed real time counts from boot, so with 0 here the first interstitial is due once
     * timeSplit ms have passed since boot.
     */
    private var lastShown = 0L
    private var afterInterstitial: (() -> Unit)? = null

    suspend fun loadNativeBanner(): NativeBannerAd? = load(NativeBannerAd(context, NATIVE_BANNER_PLACEMENT))

    suspend fun loadNativeCard(): NativeAd? = load(NativeAd(context, NATIVE_CARD_PLACEMENT))

    /** Waits for the ad; null when it does not fill. */
    private suspend fun <T : NativeAdBase> load(ad: T): T? = suspendCancellableCoroutine { continuation ->
        val listener = object : NativeAdListener {
            override fun onAdLoaded(loaded: Ad) {
                // The isActive checks resume the continuation at most once and never after it has
                // been cancelled.
                if (continuation.isActive) continuation.resume(ad)
            }

            override fun onError(failed: Ad, error: AdError) {
                // A failed ad is destroyed here, so the caller gets null and has nothing to free.
                ad.destroy()
                if (continuation.isActive) continuation.resume(null)
            }

            override fun onMediaDownloaded(loaded: Ad) {}
            override fun onAdClicked(clicked: Ad) {}
            override fun onLoggingImpression(shown: Ad) {}
        }
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build())
    }

    fun loadInterstitial() {
        // The old ad is destroyed before it is replaced, so only one interstitial is held.
        interstitialAd?.destroy()
        val ad = InterstitialAd(context, INTERSTITIAL_PLACEMENT)
        interstitialAd = ad
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(interstitialListener).build())
    }

    /**
     * Shows the interstitial when one is loaded and due, and runs action once it closes: true. Otherwise false, and
     * the caller runs its action itself.
     */
    fun showAd(action: () -> Unit): Boolean {
        val ad = interstitialAd
        val now = SystemClock.elapsedRealtime()
        // With timeSplit at 90000, an ad shown at 100000 ms makes the next one due no earlier than
        // 190000 ms.
        if (ad == null || !ad.isAdLoaded || ad.isAdInvalidated || now - lastShown < timeSplit) return false
        afterInterstitial = action
        // This is set before show(), so a show that fails still starts the wait.
        lastShown = now
        if (!ad.show()) {
            afterInterstitial = null
            return false
        }
        return true
    }

    private fun finishInterstitial() {
        val action = afterInterstitial
        // The action is cleared before it runs, so it runs at most once even if both dismissal and
        // error fire.
        afterInterstitial = null
        action?.invoke()
    }

    private val interstitialListener = object : InterstitialAdListener {
        override fun onInterstitialDismissed(ad: Ad) {
            finishInterstitial()
            // A new interstitial is loaded after each dismissal.
            loadInterstitial()
        }

        // On error the pending action still runs, but no new ad is loaded.
        override fun onError(ad: Ad, error: AdError) = finishInterstitial()
        override fun onInterstitialDisplayed(ad: Ad) {}
        override fun onAdLoaded(ad: Ad) {}
        override fun onAdClicked(ad: Ad) {}
        override fun onLoggingImpression(ad: Ad) {}
    }

    private companion object {
        // The app's own placement ids are not in its source; these name the slots.
        const val NATIVE_BANNER_PLACEMENT = "native_banner"
        const val NATIVE_CARD_PLACEMENT = "native_card"
        const val INTERSTITIAL_PLACEMENT = "interstitial"
    }
}
