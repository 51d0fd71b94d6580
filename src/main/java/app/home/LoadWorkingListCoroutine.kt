package app.home

/**
 * Given ids are kept even if the repository omits them; duplicates are not removed.
 */
suspend fun loadWorkingList(viewModel: MainViewModel, sortField: Int, ids: LongArray) {
    // Merge the given ids with the loaded ones, largest first.
    val result = ids.plus(
        viewModel.repository.loadWorkingLibraryIds(
            sortOrder = sortField,
            ids = ids
        )
    ).sortedDescending().toLongArray()
    viewModel.downloadIds.value = result
}
