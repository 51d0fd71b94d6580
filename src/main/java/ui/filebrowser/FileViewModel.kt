/*
 * Holds file-browser state as LiveData: folder contents, breadcrumb segments, the loading flag,
 * and error or status ids. On creation it resolves the download folder from preferences, builds
 * the breadcrumb from it and loads it. loadFiles can be called again for any path.
 */
package ui.filebrowser

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tweeter.gif.twittervideodownloader.R
import tweeter.gif.twittervideodownloader.pref.Pref

class FileViewModel : ViewModel() {

    val rootFolderLabel = "Root Folder"

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val loadError: MutableLiveData<Int> = MutableLiveData()
    val statusMessage: MutableLiveData<Int> = MutableLiveData()
    val pathSegments: MutableLiveData<List<String>> = MutableLiveData()
    val files: MutableLiveData<List<File>> = MutableLiveData()

    private val rootFolder = lazy { Environment.getExternalStorageDirectory().absolutePath }

    fun getRootFolder(): String = rootFolder.value

    init {
        // When the stored path equals downloadPathSd, the app's own folder under the external
        // storage root is used instead.
        val downloadPath = Pref.instance.downloadPath.let {
            if (it == Pref.instance.downloadPathSd) {
                getRootFolder() + "/TweeterDownloader"
            } else {
                it
            }
        }

        // Path segments shown relative to the storage root
        pathSegments.value = downloadPath.replace(getRootFolder(), "Root Folder").split(File.separatorChar).filter { it.isNotEmpty() }.toMutableList()
        // This runs after the breadcrumb is set above; for root /storage/emulated/0 and path
        // /storage/emulated/0/TweeterDownloader, that breadcrumb is [Root Folder,
        // TweeterDownloader].
        loadFiles(downloadPath)
    }

    fun loadFiles(path: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loading.postValue(true)
                try {
                    val file = File(path)
                    // A missing folder is created before listing, so a new download path shows as
                    // empty instead of failing.
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val files = file.listFiles(FileListFilter())
                    // listFiles gives null when the path cannot be listed as a directory, and in
                    // that case the previous list stays shown.
                    if (files != null) {
                        this@FileViewModel.files.postValue(files.toList())
                    }
                } catch (e: Exception) {
                    loadError.postValue(R.string.loading_story_error_msg)
                } finally {
                    // Runs on success and on failure, so the loading indicator is always cleared.
                    loading.postValue(false)
                }
            }
        }
    }
}
