/*
 * Removes a post's id from downloadIds and, unless keepFile is set, deletes the post from the
 * database. RemoveItemCoroutine wraps this as a suspend CoroutineScope lambda.
 */
package app.home

import app.download.query.delete
import app.media.Post
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun DownloadViewModel.remove(item: Post, keepFile: Boolean) {
    // Throws if downloadIds has no value. Only the first matching id is removed, so [5, 7, 5]
    // minus 5 becomes [7, 5].
    downloadIds.value =
        downloadIds.value!!
            .toMutableList()
            .apply { remove(item.id) }
            .toLongArray()
    if (!keepFile) repository.dao.delete(item)
}

/**
 * The removal of a download card, launched from DownloadCompleteLambda in the view model's scope.
 */
class RemoveItemCoroutine(
    private val viewModel: DownloadViewModel,
    private val item: Post,
    private val keepFile: Boolean,
    completion: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.remove(item, keepFile)
}
