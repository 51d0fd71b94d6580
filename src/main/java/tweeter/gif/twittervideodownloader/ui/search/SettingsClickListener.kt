/*
 * Opens settings directly, or, when isLifecycleActive returns true, stores pendingAction 8 so
 * StateActionHandler opens settings later.
 */
package tweeter.gif.twittervideodownloader.ui.search

import android.view.View

class SettingsClickListener(private val activity: SearchActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        if (isLifecycleActive(activity)) {
            getViewModel(activity).pendingAction = 8
        } else activity.openSettings()
    }
}
