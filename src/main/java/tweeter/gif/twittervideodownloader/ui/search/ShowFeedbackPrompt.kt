/*
 * Builds the feedback PromptDialog and passes exitOnAnswer to it. Both button handlers receive
 * this object so they can reach the activity and flag. The dialog is shown with the PromptDialog
 * class name as its fragment tag.
 */
package tweeter.gif.twittervideodownloader.ui.search

import tweeter.gif.twittervideodownloader.R
import tweeter.gif.twittervideodownloader.util.Analytics
import tweeter.gif.twittervideodownloader.ui.dialog.PromptDialog

internal class ShowFeedbackPrompt(internal val activity: SearchActivity, internal val exitOnAnswer: Boolean) : () -> Unit {

    override fun invoke() {
        val prompt = PromptDialog.Factory.newInstance(R.string.ask_feedback, exitOnAnswer)
        prompt.setPositiveAction(FeedbackDeclinedHandler(this))
        prompt.setNegativeAction(FeedbackAcceptedHandler(this))
        prompt.show(activity.supportFragmentManager, PromptDialog::class.java.name)

        // Logged as soon as the dialog is shown, before any answer is given.
        Analytics.logPromptEvent(activity, "no")
    }
}
