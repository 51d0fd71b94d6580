/*
 * Hides the llAds container once the observed value is true. A false value leaves its visibility
 * as it is, and this observer never makes it visible again.
 */
package tweeter.gif.twittervideodownloader.ui.search

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import tweeter.gif.twittervideodownloader.ViewIds.id

class UpgradeObserver(private val activity: SearchActivity): Observer<Any> {

    override fun onChanged(t: Any) {
        if (t as Boolean) {
            activity.firstChildOfType<LinearLayout>(id.llAds).visibility = View.GONE
        }
    }
}
