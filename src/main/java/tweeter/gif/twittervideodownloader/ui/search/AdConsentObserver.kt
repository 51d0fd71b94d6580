/*
 * Acts only when the observed consent value is false; a true value leaves the screen unchanged.
 */
package tweeter.gif.twittervideodownloader.ui.search

import androidx.lifecycle.Observer
import tweeter.gif.twittervideodownloader.ads.AdManager

class AdConsentObserver(private val observer: ViewModelObserver): Observer<Any> {

    override fun onChanged(t: Any) {
        val consent = t as Boolean

        if (!consent) {

            // check feedback prompt
            showFeedbackPrompt(observer.activity)

            // Consent is updated to true before loadAds is called.
            AdManager.getInstance(observer.activity).updateConsent(true)

            observer.activity.loadAds()
        }
    }
}
