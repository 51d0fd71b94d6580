/*
 * Handles each action from one download row. State changes either remove the row from llDownload
 * or keep it, and update the view model. Open, share, repost and delete first ask
 * checkInterstitial. When that returns true, the action is not run; it is stored as a
 * pendingAction code (1 delete, 2 open, 3 share, 4 repost) for StateActionHandler to handle later.
 * Reset and resume both pass the item back to the view model's download.
 */
package tweeter.gif.twittervideodownloader.ui.search

import android.widget.LinearLayout
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import tweeter.gif.twittervideodownloader.ViewIds.id
import tweeter.gif.twittervideodownloader.data.GifRepository
import tweeter.gif.twittervideodownloader.helper.GifActions
import tweeter.gif.twittervideodownloader.model.DownloadItem
import tweeter.gif.twittervideodownloader.ui.dialog.ConfirmDialog
import tweeter.gif.twittervideodownloader.ui.views.DownloadActionListener
import tweeter.gif.twittervideodownloader.ui.views.DownloadItemView
import tweeter.gif.twittervideodownloader.util.Analytics

class DownloadListener(
        val component: SearchActivity.DownloadComponent,
        private val view: Ref.ObjectRef<DownloadItemView>,
): DownloadActionListener {

    override fun onStateChanged(gif: DownloadItem) {
        if (gif.state == 2) {
            component.activity.firstChildOfType<LinearLayout>(id.llDownload).removeView(this.view.element)

            // remove the stored item
            getViewModel(component.activity).getRepository()
            // The stored item is deleted through a Completable built from RemoveAction, which
            // starts only after the row is already gone from the layout.
            Completable.fromAction(GifRepository.RemoveAction(gif))
                    .b(Schedulers.a()).a().b()
            return
        }
        if (gif.state == 3) {
            isLifecycleActive(component.activity)
            component.activity.firstChildOfType<LinearLayout>(id.llDownload).removeView(this.view.element)
            return
        }
        // State 0 keeps the row and only records 4 for this id in tagStates. onPauseClicked writes
        // 1 into the same map, so whichever write comes later wins.
        if (gif.state == 0) {
            getViewModel(component.activity).tagStates[gif.id] = 4
            return
        }
        // Any other state removes the row, forces the item to state 4 and passes it to update; for
        // example, state 1 becomes 4 before update.
        component.activity.firstChildOfType<LinearLayout>(id.llDownload).removeView(this.view.element)
        gif.state = 4
        getViewModel(component.activity).update(gif)
    }

    override fun onDeleteClicked(gif: DownloadItem) {
        if (checkInterstitial(component.activity, gif)) {

            // pass action to view model
            getViewModel(component.activity).pendingAction = 1
            return
        }
        // With no pending interstitial, deletion waits for the user to confirm in the dialog, and
        // DismissAndDeleteAction does the removal.
        val dialog = ConfirmDialog.newInstance(gif.title, true)
        dialog.setOnConfirmListener(DismissAndDeleteAction(dialog, this, gif))
        dialog.a(component.activity.f(), ConfirmDialog::class.java.name)
    }

    override fun onOpenClicked(gif: DownloadItem) {
        if (checkInterstitial(component.activity, gif)) {

            // pass action to view model
            getViewModel(component.activity).pendingAction = 2
        } else {
            GifActions.play(component.activity, gif.link)
            // actionTaken is set only when the action runs at once, not when it is deferred.
            getViewModel(component.activity).actionTaken = 1
        }
    }

    override fun onRepostClicked(gif: DownloadItem) {
        if (checkInterstitial(component.activity, gif)) {

            // pass action to view model
            getViewModel(component.activity).pendingAction = 4
        } else {
            GifActions.repost(component.activity, gif)
            getViewModel(component.activity).actionTaken = 1
        }
    }

    /**
     * The invite event is logged on both paths, even when sharing is deferred.
     */
    override fun onShareClicked(gif: DownloadItem) {
        if (checkInterstitial(component.activity, gif)) {

            // pass action to view model
            getViewModel(component.activity).pendingAction = 3
        } else {
            GifActions.share(component.activity, gif.link)
            getViewModel(component.activity).actionTaken = 1
        }

        // analytics
        Analytics.logEvent(component.activity, "invite")
    }

    override fun onResetClicked(gif: DownloadItem) {
        getViewModel(component.activity).download(gif)

        // analytics
        Analytics.logEvent(component.activity, "reset")
    }

    override fun onPauseClicked(gif: DownloadItem) {

        // pause download
        getViewModel(component.activity).tagStates[gif.id] = 1
    }

    override fun onResumeClicked(gif: DownloadItem) {
        getViewModel(component.activity).download(gif)
    }
}
