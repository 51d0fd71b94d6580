/*
 * Runs as the confirm callback of the delete dialog. It calls c() on that dialog, then has the
 * activity remove the given item.
 */
package tweeter.gif.twittervideodownloader.ui.search

import tweeter.gif.twittervideodownloader.model.DownloadItem
import tweeter.gif.twittervideodownloader.ui.dialog.ConfirmDialog

class DismissAndDeleteAction(
        private val dialog: ConfirmDialog,
        private val listener: DownloadListener,
        private val gif: DownloadItem): Function0<Unit> {

    override fun invoke() {
        dialog.c()
        listener.component.activity.removeGif(gif)
    }
}
