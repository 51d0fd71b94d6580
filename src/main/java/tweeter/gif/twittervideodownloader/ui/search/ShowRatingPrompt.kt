/*
 * Builds the rating PromptDialog and shows it with the PromptDialog class name as its tag. The
 * positive button runs RatingDeclinedHandler and the negative runs RatingAcceptedHandler. Both
 * handlers read activity and exitOnAnswer from this object.
 */
package tweeter.gif.twittervideodownloader.ui.search

import tweeter.gif.twittervideodownloader.R
import tweeter.gif.twittervideodownloader.util.Analytics
import tweeter.gif.twittervideodownloader.ui.dialog.PromptDialog

internal class ShowRatingPrompt(internal val activity: SearchActivity, internal val exitOnAnswer: Boolean) : () -> Unit {

    override fun invoke() {
        val prompt = PromptDialog.Factory.newInstance(R.string.ask_rating, exitOnAnswer)
        prompt.setPositiveAction(RatingDeclinedHandler(this))
        prompt.setNegativeAction(RatingAcceptedHandler(this))
        prompt.show(activity.supportFragmentManager, PromptDialog::class.java.name)

        // Logged as soon as the dialog is shown, whichever button is pressed later.
        Analytics.logPromptEvent(activity, "yes")
    }
}
