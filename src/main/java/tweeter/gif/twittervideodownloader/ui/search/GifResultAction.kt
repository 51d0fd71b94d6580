/*
 * Receives an item after calling c() on the progress dialog. An item in state 3 is played from its
 * link; any other state is sent to the view model's download.
 */
package tweeter.gif.twittervideodownloader.ui.search

import tweeter.gif.twittervideodownloader.helper.GifActions
import tweeter.gif.twittervideodownloader.model.DownloadItem
import tweeter.gif.twittervideodownloader.ui.dialog.ProgressDialog

class GifResultAction(private val dialog: ProgressDialog, private val component: SearchActivity.DownloadComponent): Function1<DownloadItem, Unit> {

    override fun invoke(gif: DownloadItem) {
        dialog.c()

        if (gif.state != 3) getViewModel(component.activity).download(gif) else GifActions.play(component.activity, gif.link)
    }
}
