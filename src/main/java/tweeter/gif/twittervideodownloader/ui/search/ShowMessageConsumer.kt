/*
 * Takes string resource ids for one item. The done id updates the text on the item's row; any
 * other id is resolved to text and passed to startDownload.
 */
package tweeter.gif.twittervideodownloader.ui.search

import android.widget.LinearLayout
import io.reactivex.functions.Consumer
import tweeter.gif.twittervideodownloader.R
import tweeter.gif.twittervideodownloader.ViewIds.id
import tweeter.gif.twittervideodownloader.model.DownloadItem
import tweeter.gif.twittervideodownloader.ui.views.DownloadItemView

class ShowMessageConsumer<T>(
        private val activity: SearchActivity,
        private val gif: DownloadItem): Consumer<T> {

    override fun accept(t: T) {
        val message = t as Int

        if (message == R.string.done) {

            val itemView = activity.firstChildOfType<LinearLayout>(id.llDownload)
                    .findViewWithTag<DownloadItemView>(gif.id)
            // The row is found by its tag, which is the item id; if no row carries that tag,
            // nothing is shown.
            itemView?.setMessage(gif.message)
        } else {
            activity.startDownload(gif, activity.getString(message))
        }
    }
}
