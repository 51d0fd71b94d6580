package app.home

import app.media.Post

suspend fun DownloadViewModel.remove(item: Post, keepFile: Boolean) {
    // Writes a new array without this id; the `!!` requires downloadIds to be set already.
    downloadIds.value =
        downloadIds.value!!
            .toMutableList()
            .apply { remove(item.id) }
            .toLongArray()
    // The database row is deleted only when keepFile is false.
    if (!keepFile) repository.dao.delete(item)
}
