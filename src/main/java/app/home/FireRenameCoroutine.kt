/*
 * Renames a post's file through the activity's view model. When saveVideo returns anything but
 * R.string.done, it reopens the rename dialog with that message's text.
 */
package app.home

import app.media.Post
import tweeter.gif.twittervideodownloader.R
import tweeter.gif.twittervideodownloader.ui.home.MainActivity

class FireRenameCoroutine(
        private val activity: MainActivity,
        private val newName: String,
        private val post: Post
) {

    suspend operator fun invoke() {
        val msgId: Int = activity.viewModel.saveVideo(activity, newName, post)
        if (msgId != R.string.done) {
            val error = activity.getString(msgId)
            activity.showRenameDialog(post, error)
        }
    }


}
