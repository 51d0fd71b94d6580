/*
 * Opens TutorialActivity from the search screen, using bottom_to_top as the enter animation and
 * idle as the exit animation.
 */
package tweeter.gif.twittervideodownloader.ui.search

import android.content.Intent
import android.view.View
import tweeter.gif.twittervideodownloader.R
import tweeter.gif.twittervideodownloader.ui.tutorial.TutorialActivity

class TutorialClickListener(private val activity: SearchActivity): View.OnClickListener {

    override fun onClick(v: View?) {

        // launch tutorial
        activity.startActivity(Intent(activity, TutorialActivity::class.java))
        // overridePendingTransition must follow startActivity directly for the transition to apply
        // to this launch.
        activity.overridePendingTransition(R.anim.bottom_to_top, R.anim.idle)
    }
}
