/*
 * Routes an observed value to the activity: a NativeAd goes to showFacebookAd, a j instance goes
 * to showAdmobAd, and any other value is ignored.
 */
package tweeter.gif.twittervideodownloader.ui.search

import androidx.lifecycle.Observer
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.formats.j

class NativeAdObserver(private val activity: SearchActivity): Observer<Any> {

    override fun onChanged(t: Any) {

        val admob = t as? j
        val facebook = t as? NativeAd

        when {
            facebook != null -> activity.showFacebookAd(facebook)
            admob != null -> activity.showAdmobAd(admob)
        }
    }
}
