/*
 * Runs as the rating prompt's negative action. It opens the store page, records the answer and
 * logs "yes", then finishes the activity when exitOnAnswer is set.
 */
package tweeter.gif.twittervideodownloader.ui.search

import tweeter.gif.twittervideodownloader.util.Analytics
import tweeter.gif.twittervideodownloader.util.BrowserLauncher
import tweeter.gif.twittervideodownloader.pref.Pref

internal class RatingAcceptedHandler(private val prompt: ShowRatingPrompt) : () -> Unit {

    override fun invoke() {
        BrowserLauncher.openStorePage(prompt.activity)
        Pref.markAnswered()
        Analytics.logPromptResult(prompt.activity, "yes")
        if (prompt.exitOnAnswer) {
            prompt.activity.finish()
        }
    }
}
