/*
 * On a click, stops the fab2 animation, closes the overlay through GifActions, and only then opens
 * the exit dialog on the activity.
 */
package tweeter.gif.twittervideodownloader.ui.search

import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import tweeter.gif.twittervideodownloader.ViewIds.id
import tweeter.gif.twittervideodownloader.helper.GifActions

class FabClickListener(private val activity: SearchActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.firstChildOfType<FloatingActionButton>(id.fab2).clearAnimation()

        GifActions.closeOverlay(activity)
        activity.showExitDialog()
    }
}
