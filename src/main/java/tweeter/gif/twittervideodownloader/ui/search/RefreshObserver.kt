/*
 * Ignores the observed value; each change reprocesses the keyword on the activity and then
 * refreshes the AdManager instance.
 */
package tweeter.gif.twittervideodownloader.ui.search

import androidx.lifecycle.Observer
import tweeter.gif.twittervideodownloader.ads.AdManager

class RefreshObserver(private val activity: SearchActivity): Observer<Any> {

    override fun onChanged(t: Any) {

        activity.processKeyword()

        AdManager.getInstance(activity).refresh()
    }
}
