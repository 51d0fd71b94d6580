package app.home

import app.download.loadWorkingLibraryIds
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Given ids are kept even if the repository omits them; duplicates are not removed.
 */
suspend fun loadWorkingList(viewModel: DownloadViewModel, sortField: Int, ids: LongArray) {
    // Merge the given ids with the loaded ones, largest first.
    val result = ids.plus(
        viewModel.repository.loadWorkingLibraryIds(
            sortOrder = sortField,
            ids = ids
        )
    ).sortedDescending().toLongArray()
    viewModel.downloadIds.value = result
}

/**
 * The first load of the download panel's ids, launched from WorkInfoProcessor in the view model's
 * scope.
 */
class LoadWorkingListCoroutine(
    private val viewModel: DownloadViewModel,
    private val sortField: Int,
    private val ids: LongArray,
    completion: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadWorkingList(viewModel, sortField, ids)
}
