/*
 * Runs as the rating prompt's positive action. It records the answer and logs "no", then, if
 * exitOnAnswer is set, shows the exit dialog rather than finishing.
 */
package tweeter.gif.twittervideodownloader.ui.search

import tweeter.gif.twittervideodownloader.util.Analytics
import tweeter.gif.twittervideodownloader.pref.Pref

internal class RatingDeclinedHandler(private val prompt: ShowRatingPrompt) : () -> Unit {

    override fun invoke() {
        Pref.markAnswered()
        Analytics.logPromptResult(prompt.activity, "no")
        if (prompt.exitOnAnswer) {
            SearchActivity.showExitDialog(prompt.activity)
        }
    }
}
