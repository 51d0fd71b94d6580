/*
 * Accept callback of the rating prompt: it opens the browser, marks the prompt answered, logs yes,
 * and finishes the activity only when finishAfter is set.
 */
package tweeter.gif.twittervideodownloader.ui.search

import tweeter.gif.twittervideodownloader.pref.Pref
import tweeter.gif.twittervideodownloader.util.Analytics
import tweeter.gif.twittervideodownloader.util.BrowserLauncher

class FeedbackAcceptedHandler(private val activity: SearchActivity, private val finishAfter: Boolean): Function0<Unit> {

    override fun invoke() {
        BrowserLauncher.open(activity)
        Pref.markAnswered()
        Analytics.logRateAnswer(activity, "yes")

        if (finishAfter) activity.finish()
    }
}
