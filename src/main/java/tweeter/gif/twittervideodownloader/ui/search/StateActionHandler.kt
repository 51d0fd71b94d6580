/*
 * Executes the deferred pendingAction: codes 2, 3 and 4 play, share or repost pendingGif, and
 * codes 5, 6 and 8 search, open history or open settings.
 */
package tweeter.gif.twittervideodownloader.ui.search

import tweeter.gif.twittervideodownloader.helper.GifActions

class StateActionHandler(private val provider: StateActionProvider): Function0<Unit> {

    override fun invoke() {
        when (getViewModel(provider.activity).pendingAction) {
            // Item actions are skipped silently when pendingGif is null.
            2 -> getViewModel(provider.activity).pendingGif?.run {
                GifActions.play(provider.activity, this.link)
            }

            3 -> getViewModel(provider.activity).pendingGif?.run {
                GifActions.share(provider.activity, this.link)
            }

            4 -> getViewModel(provider.activity).pendingGif?.run {
                GifActions.repost(provider.activity, this)
            }

            5 -> provider.activity.searchFor()

            6 -> provider.activity.openHistory()

            8 -> provider.activity.openSettings()
        }

        // clear pending action if no further action is needed
        if (getViewModel(provider.activity).pendingAction != 1) {
            getViewModel(provider.activity).pendingAction = -1
        }
    }
}
