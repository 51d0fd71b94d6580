package app.home

import android.content.Context
import android.media.MediaScannerConnection
import app.download.query.update
import app.media.Post
import app.media.copy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tweeter.gif.twittervideodownloader.pref.Pref

suspend fun DownloadViewModel.togglePrivate(
    isPrivate: Boolean,
    item: Post,
    folderPrefix: String,
    context: Context
): Int = withContext(Dispatchers.IO) {
    loading.postValue(true)
    val result = try {
        // When isPrivate is true and downloadStatus is not 3, only the flag flips; every other
        // case also copies the file and stores its path in the private folder.
        if (isPrivate && item.downloadStatus != 3) repository.dao.update(
            item.copy(
                isPrivate = !item.isPrivate
            )
        )
        else {
            DownloadViewModel.copyFile(item, folderPrefix)
            if (Pref.instance.isAddToGallery) MediaScannerConnection.scanFile(
                context,
                arrayOf(item.filePath),
                null,
                null
            )
            repository.dao.update(
                item.copy(
                    encryptPath = folderPrefix + item.fileName,
                    isPrivate = !item.isPrivate
                )
            )
        }
        0
    } catch (e: Exception) { 1 }
    // Runs after success and after failure alike, so the loading state is always reset.
    loading.postValue(false)
    result
}
