/*
 * Creates a subfolder on the IO dispatcher, then on success appends its name to the breadcrumb
 * segments and reloads the listing for the new folder. Every outcome is reported through
 * statusMessage as a string resource id.
 */
package ui.filebrowser

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tweeter.gif.twittervideodownloader.R

suspend fun FileViewModel.createFolderJob(
    parentPath: String,
    folderName: String
) {
    withContext(Dispatchers.IO) {
        try {
            val path = parentPath + File.separatorChar + folderName
            val file = File(path)
            // An existing name, whether file or folder, is reported as taken and nothing is
            // created.
            if (file.exists()) {
                statusMessage.postValue(R.string.file_taken)
            } else {
                if (!file.mkdirs()) {
                    statusMessage.postValue(R.string.loading_story_error_msg)
                } else {
                    // If no segments were ever set, the folder stays created but there is no
                    // navigation and no status message.
                    val segments = pathSegments.value ?: return@withContext
                    val newSegmentsList = ArrayList(segments)
                    newSegmentsList.add(folderName)
                    pathSegments.postValue(newSegmentsList)
                    loadFiles(path)
                    statusMessage.postValue(R.string.done)
                }
            }
        } catch (e: Exception) {
            statusMessage.postValue(R.string.loading_story_error_msg)
        }
    }
}
