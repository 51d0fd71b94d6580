/*
 * When isLifecycleActive returns true, opening history is deferred as pendingAction 6 for
 * StateActionHandler; otherwise history opens at once.
 */
package tweeter.gif.twittervideodownloader.ui.search

import android.view.View

class HistoryClickListener(private val activity: SearchActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        if (isLifecycleActive(activity)) {
            getViewModel(activity).pendingAction = 6
        } else activity.openHistory()
    }
}
