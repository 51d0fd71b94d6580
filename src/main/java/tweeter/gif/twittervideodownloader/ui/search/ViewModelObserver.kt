/*
 * On each change, calls getDownloadComponent and registers a new AdConsentObserver on consent(),
 * tied to the activity's lifecycle.
 */
package tweeter.gif.twittervideodownloader.ui.search

import androidx.lifecycle.Observer

class ViewModelObserver(val activity: SearchActivity): Observer<Any> {

    override fun onChanged(t: Any) {
        getDownloadComponent(activity)

        getViewModel(activity).consent().observe(activity, AdConsentObserver(this))
    }
}
