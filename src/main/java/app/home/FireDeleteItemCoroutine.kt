/*
 * Deletes a post off the main thread and reports failure. fireDeleteItem runs DeletePostAction on
 * the IO dispatcher and shows a long snackbar when that action returns 1. DownloadPostJob exposes
 * the same call as a suspend CoroutineScope lambda, so it can be passed straight to launch.
 */
package app.home

import app.media.Post
import com.google.android.material.snackbar.Snackbar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tweeter.gif.twittervideodownloader.R
import tweeter.gif.twittervideodownloader.ui.home.MainActivity

suspend fun MainActivity.fireDeleteItem(item: Post, keepFile: Boolean) {
    val model = viewModel
    // Only the action runs under Dispatchers.IO. The snackbar is built after withContext returns,
    // on whatever dispatcher the caller suspended from. Any result other than 1, for example 0,
    // shows nothing.
    val result = withContext(Dispatchers.IO) {
        DeletePostAction(item, this@fireDeleteItem, model, null).invokeSuspend(Unit)
    }
    if (result == 1) Snackbar.make(
        binding.clDownload,
        R.string.delete_fail,
        Snackbar.LENGTH_LONG
    ).show()
}

/**
 * The delete confirmed in the dialog (DownloadConfirmListener), launched in the activity's scope.
 */
class DownloadPostJob(
    private val activity: MainActivity,
    private val item: Post,
    private val keepFile: Boolean,
    completion: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.fireDeleteItem(item, keepFile)
}
