/*
 * Confirm callback that calls c() on the dialog and then removes the view model's pendingGif.
 */
package tweeter.gif.twittervideodownloader.ui.search

import tweeter.gif.twittervideodownloader.ui.dialog.ConfirmDialog

class RemovePendingGifAction(
        private val dialog: ConfirmDialog,
        private val activity: SearchActivity): Function0<Unit> {

    override fun invoke() {
        dialog.c()
        // A null pendingGif throws NullPointerException here.
        activity.removeGif(getViewModel(this.activity).pendingGif ?: throw NullPointerException())
    }
}
