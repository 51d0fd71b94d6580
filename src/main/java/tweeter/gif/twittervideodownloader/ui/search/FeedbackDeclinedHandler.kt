package tweeter.gif.twittervideodownloader.ui.search

import tweeter.gif.twittervideodownloader.pref.Pref
import tweeter.gif.twittervideodownloader.util.Analytics

/**
 * The same as the accept path but without the browser. finishAfter decides whether the search
 * screen closes.
 */
class FeedbackDeclinedHandler(private val activity: SearchActivity, private val finishAfter: Boolean): Function0<Unit> {

    override fun invoke() {
        // The rating prompt is marked as answered before logging, and with finishAfter the activity
        // closes, as on the accept path.
        Pref.markAnswered()
        Analytics.logRateAnswer(activity, "no")

        if (finishAfter) activity.finish()
    }
}
