/*
 * Runs the search at once, unless isLifecycleActive returns true; in that case pendingAction 5
 * lets StateActionHandler run it later.
 */
package tweeter.gif.twittervideodownloader.ui.search

import android.view.View

class SearchClickListener(private val activity: SearchActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        if (isLifecycleActive(activity)) {
            getViewModel(activity).pendingAction = 5
        } else activity.searchFor()
    }
}
