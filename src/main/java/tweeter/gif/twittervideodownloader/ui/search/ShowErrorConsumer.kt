/*
 * Error consumer that passes the item and a message to startDownload. The message is the
 * throwable's own message, or loading_story_error_msg when the value or its message is null.
 */
package tweeter.gif.twittervideodownloader.ui.search

import io.reactivex.functions.Consumer
import tweeter.gif.twittervideodownloader.R
import tweeter.gif.twittervideodownloader.model.DownloadItem

class ShowErrorConsumer<T>(
        private val activity: SearchActivity,
        private val gif: DownloadItem): Consumer<T> {

    override fun accept(t: T) {
        val throwable = t as Throwable?
        val message = throwable?.message ?: activity.getString(R.string.loading_story_error_msg)
        activity.startDownload(gif, message)
    }
}
