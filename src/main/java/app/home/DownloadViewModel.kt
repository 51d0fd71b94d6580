/*
 * Holds the UI state of the download screens and turns picked variants or bookmarks into queued
 * background downloads. downloadVariant and downloadBookmark ask the repository for a download id
 * and report failures through errorMessage. Valid ids go to enqueueDownload, which queues a
 * DownloadWorker tagged "tag_output" and puts the id at the front of downloadIds. downloadIds
 * drives downloads, recentPosts and hasDownloads, while workInfos follows the same tag to report
 * progress. saveVideo renames a post's file with the companion's renameFile, then stores the new
 * names and rescans the media store; copyFile moves a file between a folder and the post's own
 * path.
 */
package app.home

import android.media.MediaScannerConnection
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import androidx.lifecycle.asLiveData
import app.ads.AdManager
import util.Util
import app.base.BaseViewModel
import app.download.MediaRepository
import app.download.downloadBookmark
import app.download.downloadVariant
import app.download.postByIdCount
import app.download.query.update
import app.media.Article
import app.media.Media
import app.media.Post
import app.media.copy
import app.media.Progress
import app.media.ThumbnailLink
import app.media.Tweet
import app.media.Variant
import prefs.PrefsStore as PreferencesRepository
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeBannerAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tweeter.gif.twittervideodownloader.App
import results.ActivityResult
import tweeter.gif.twittervideodownloader.R
import tweeter.gif.twittervideodownloader.component.BillingDataSource
import tweeter.gif.twittervideodownloader.data.work.DownloadWorker
import tweeter.gif.twittervideodownloader.pref.Pref
import tweeter.gif.twittervideodownloader.ui.home.MainActivity

/**
 * Factory builds it from the App's repositories and the WorkManagerImpl instance.
 */
class DownloadViewModel (
    @JvmField val repository: MediaRepository,
    val adManager: AdManager,
    preferencesRepository: PreferencesRepository,
    workManager: WorkManagerImpl,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(repository, preferencesRepository) {

   /**
    * Kept as the WorkManager interface, though the constructor takes the WorkManagerImpl that the
    * factory gets from WorkManagerImpl.getInstance.
    */
   private val workManager: WorkManager =  workManager

    private val cache by lazy { MutableLiveData<Any>() }
    private val storage by lazy { MutableLiveData<Any>() }
    private val preferences by lazy { MutableLiveData<Any>() }
    // the scripts of the web pages, from the app's hidden strings
    @JvmField val sendHtmlScript: Lazy<String> = repository.network.twJs1
    @JvmField val pageScript: Lazy<String> = repository.network.twJs0
    @JvmField val jsonLdScript: Lazy<String> = repository.network.inJs

    @JvmField
    val loading = MutableLiveData<Boolean>()

    /**
     * Emits whether repositoryList holds any post; the switchMap subscribes to repositoryList
     * again each time preferenceState() emits.
     */
    val hasPosts = preferenceState().switchMap {
        repositoryList.map { posts -> posts.isNotEmpty() }
    }
    fun showInterstitialAd(adAction: () -> Unit) = adManager.showAd(adAction)

    /**
     * Same pattern over downloadIds: true when it holds at least one id, and enqueueDownload only
     * ever adds ids to it.
     */
    val hasDownloads = preferenceState().switchMap {
        downloadIds.map { ids -> ids.isNotEmpty() }
    }
    @JvmField val matchCount = MutableLiveData<Int>()
    // the shared text of a SEND intent, and the window-focus counter (focusCount) that makes the home page re-read the clipboard
    val sharedText = MutableLiveData<CharSequence>()
    val activityResults = MutableLiveData<ActivityResult>()
    val title = MutableLiveData<CharSequence>()
    val focusCount = MutableLiveData<Int>()
    val isRefreshing = MutableLiveData<Boolean>()
    val dialogState = MutableLiveData<Variant?>()
    val url = MutableLiveData<String>()
    @JvmField
    val submittedLink = MutableLiveData<String>()
    // true when the tweet page asks to sign in first
    val signInRequired = MutableLiveData<Boolean>()
    val filePath = MutableLiveData<String>()
    // the tweet and thumbnails of the video sheet
    @JvmField
    val sheetTweet = MutableLiveData<Tweet?>()
    /**
     * One ThumbnailLink per media, built from the poster, the url of its last variant, then the
     * url of its first. A null tweet or null medias gives an empty list. Every media needs at
     * least one variant, since first() and last() throw on an empty list.
     */
    @JvmField
    val sheetThumbnails: LiveData<List<ThumbnailLink>> = sheetTweet.map { tweet ->
        tweet?.medias?.map { media -> ThumbnailLink(media.poster, media.variants.last().url, media.variants.first().url, 0, false) } ?: emptyList()
    }

    @JvmField
    val qualityTweet = MutableLiveData<Tweet>()
    /**
     * hasTweet and hasNoTweet have no value until qualityTweet is first set, then both update on
     * each new value.
     */
    val hasTweet = qualityTweet.map { it != null }
    val hasNoTweet = qualityTweet.map { it == null }
    // the quality chooser: how many media the tweet has, its media, and the variants with their sizes
    @JvmField
    val qualityMediaCount = qualityTweet.map { it.medias.size }
    @JvmField
    val qualityMedias: LiveData<List<Media>> = qualityTweet.map { it.medias }
    @JvmField
    val qualityVariants = MutableLiveData<List<Variant>>()
    val folder = MutableLiveData<File>()



    @JvmField
    val selectedQuality = MutableLiveData<Variant?>()

   // filled by enqueueDownload with the ids of the queued downloads, newest first
   @JvmField val downloadIds = MutableLiveData<LongArray>()
    /**
     * Queries the dao again with the whole id array each time it changes, so the observed rows
     * follow the latest enqueueDownload.
     */
    val downloads = downloadIds.switchMap {
        repository.dao.observeByIds(it)
    }
    /**
     * Watches every work request tagged "tag_output", which is the tag enqueueDownload puts on
     * each DownloadWorker request. WorkInfoProcessor turns that WorkInfo list into Progress items.
     */
    val workInfos = workManager.getWorkInfosByTagLiveData("tag_output").map { workInfos -> WorkInfoProcessor(this).invoke(workInfos) as List<Progress> }
    // the recent downloads that the download panel does not show
    val recentPosts = downloadIds.switchMap { repository.dao.observeAllOrdered(it) }

    // the captured video urls of the tweet page, the articles found so far, the variants already queued
    @JvmField val capturedLinks = LinkedHashSet<String>()
    @JvmField val foundArticles = LinkedHashSet<Article>()
    @JvmField val matchedLinks = LinkedHashSet<String>()
    @JvmField val queuedVariants = LinkedHashSet<Variant>()
    @JvmField val handledJson = LinkedHashSet<String>()

    val selectedItems = LinkedHashSet<Any>()
    val selectedPositions = LinkedHashSet<Any>()
    private val history = ArrayList<Any>()
    @JvmField
    val info = MutableLiveData<Any?>()
    val expandedItems = LinkedHashSet<Any>()
    val hiddenItems = LinkedHashSet<Any>()
    val nullableState = MutableStateFlow<Any?>(null).asLiveData()
    val checkedItems = LinkedHashSet<Any>()
    private val pendingState = MutableLiveData<Any>()
    @JvmField val pendingPosts = ArrayList<Tweet>()
    private val _selectedPostId = MutableLiveData<Long>()
    val selectedPostId: MutableLiveData<Long> get() = _selectedPostId

    /**
     * Switches to a new postByIdCount query each time selectedPostId gets a value.
     */
    @JvmField
    val selectedPost = _selectedPostId.switchMap {
        repository.postByIdCount(it)
    }

    /**
     * Wraps each downloads value in a new LiveData, so this reflects the latest value only.
     */
    val lastInsertedState = downloads.switchMap { MutableLiveData(it) }

    val repositoryList: LiveData<List<Post>> = repository.dao.observeCompleted()
    // the newest bookmarks, listed on the home screen
    val bookmarks: LiveData<List<Post>> = repository.dao.observeCount()

    // the remove-ads state, the native ad card of the home screen and the native banner of the link page
    val billingState: LiveData<BillingDataSource.AdPosition> = repository.billing.adPosition.asLiveData()
    // the ads are off (NOT_ENABLED) once the remove-ads purchase is acknowledged
    val adsState = billingState.map {
        if (it == BillingDataSource.AdPosition.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED) BillingDataSource.AdPosition.NOT_ENABLED else it
    }
    /**
     * Each adsState change replaces the source built by NativeAdLiveDataLambda, so the ad card
     * follows the purchase state; nativeBanner does the same for the banner.
     */
    val nativeAd = adsState.switchMap { NativeAdLiveDataLambda(this).invoke(it) as LiveData<NativeAd?> }
    val nativeBanner = adsState.switchMap { NativeBannerLiveDataLambda(this).invoke(it) as LiveData<NativeBannerAd?> }



    /**
     * The "tag_output" tag ties the request to workInfos, and "arg_id" carries the id to
     * DownloadWorker. RUN_AS_NON_EXPEDITED_WORK_REQUEST runs the request as ordinary work when the
     * expedited quota is used up. Setting downloadIds.value needs the main thread; both download
     * methods call this from viewModelScope, which runs on the main dispatcher.
     */
    fun enqueueDownload(downloadId: Long) {
        val inputData = workDataOf("arg_id" to downloadId)
        val request = OneTimeWorkRequestBuilder<DownloadWorker>()
            .addTag("tag_output")
            .setInputData(inputData)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
        workManager.enqueue(request)
        // The new id goes in front of the current array, so newest ids come first; this
        // starts from an empty array when no ids were set yet.
        downloadIds.value = longArrayOf(downloadId) + (downloadIds.value ?: longArrayOf())
    }
    /**
     * Returns a string resource id. On failure it is the id from renameFile, and the database is
     * left as it was; on success it is R.string.done, after the stored post has been updated.
     * lowFileName is the name before its first dot, and every occurrence of it in fileName,
     * filePath and encryptPath is replaced. For example, fileName "clip.mp4" with newFileName
     * "trip" becomes "trip.mp4".
     */
    suspend fun saveVideo(activity: MainActivity, newFileName: String, post: Post): Int {
        val lowFileName =  post.fileName.split(".").first()

        // renameFile does blocking file I/O, so it runs on the IO dispatcher.
        val renameResult = withContext(Dispatchers.IO) {
            renameFile(post, newFileName)
        }
        if (renameResult != R.string.done)  { return renameResult }

        //rename post name
        val oldFilePath: String = post.filePath
        val newPost = post.copy(
             fileName =  post.fileName.replace(lowFileName, newFileName) ,
             filePath =  post.filePath.replace(lowFileName, newFileName) ,
             encryptPath =  post.encryptPath.replace(lowFileName, newFileName)
        )
        repository.dao.update(newPost)

        //rescan old post path to remove from gallery
        MediaScannerConnection.scanFile(activity, arrayOf(oldFilePath), null, null)

        //scan new post file if user prefer to add it to the gallery
        if (Pref.instance.isAddToGallery) {
            MediaScannerConnection.scanFile(activity, arrayOf(newPost.filePath), null, null)
        }
        return renameResult
    }

    /**
     * Acts on the repository's return code. An exception or -100 shows error_create_download, and
     * -1 shows error_insert_video. Any other value is taken as a download id and queued. postValue
     * lets the error be set from any thread.
     */
    fun downloadVariant(variant: Variant) {
        viewModelScope.launch {
            when (
                val downloadId = try {
                    repository.downloadVariant(variant)
                } catch (exception: Exception) {
                    null
                }
            ) {
                null, -100L -> {

                    errorMessage.postValue(R.string.error_create_download)
                }
                -1L  -> {

                    errorMessage.postValue(R.string.error_insert_video)
                }
                else -> enqueueDownload(downloadId)
            }
        }

    }

    /**
     * Same flow for a saved bookmark, except that here 0 is the code that shows
     * error_insert_video. The post is logged before the request.
     */
    fun downloadBookmark(post: Post) {
        Util.log(post.toString())
        viewModelScope.launch {
            when (
                val downloadId = try {
                    repository.downloadBookmark(post)
                } catch (exception: Exception) {
                    null
                }
            ) {
                null, -100L -> {

                    errorMessage.postValue(R.string.error_create_download)
                }
                0L  -> {
                    errorMessage.postValue(R.string.error_insert_video)
                }
                else -> enqueueDownload(downloadId)
            }
        }

    }

    companion object {
        /**
         * Reads the Application from the creation extras and casts it to App, so creation throws
         * when the Application is another class. The saved-state handle and the WorkManagerImpl
         * instance are taken at creation time.
         */
        val Factory = viewModelFactory {
            initializer {
                val app = this[APPLICATION_KEY] as App
                val savedStateHandle = createSavedStateHandle()
                val workManager = WorkManagerImpl.getInstance(app)
                DownloadViewModel(
                    app.repository,
                    app.adsRepository,
                    app.preferencesRepository,
                    workManager,
                    savedStateHandle
                )
            }
        }
        // the same factory, for the Java callers
        @JvmField
        val FACTORY: ViewModelProvider.Factory = Factory

        /**
         * Renames the file at post.path by replacing the part of fileName before its first dot.
         * The result is a string resource id: file_taken when the new path already exists,
         * loading_story_error_msg when the old file is missing or renameTo fails, and done
         * otherwise. For example, path "/d/clip.mp4" with fileName "clip.mp4" and newName "trip"
         * gives "/d/trip.mp4".
         */
        @JvmStatic
        fun renameFile(post: Post, newName: String): Int {
            val oldFile: File = File(post.path)
            val lowFileName = post.fileName.split(".").first()
            val newPath =  post.path.replace(lowFileName, newName)
            val newFile: File = File(newPath)
            if (newFile.exists()) {
                return R.string.file_taken
            }
            return run { if (!oldFile.exists()){
                R.string.loading_story_error_msg
            }else
                if (oldFile.renameTo(newFile))  R.string.done   else R.string.loading_story_error_msg
            }
        }

        /**
         * Moves a post's file. A private post goes from targetDir back next to post.filePath; any
         * other post goes from post.filePath into targetDir. targetDir is joined to the file name
         * by plain concatenation, so it must end with a separator: "/x/" and "a.mp4" give
         * "/x/a.mp4". It throws IOException when the needed folder can't be created or when fewer
         * bytes were copied than the source holds.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyFile(post: Post, targetDir: String?) {
            val sourceFile: File
            val targetFile: File
            if (post.isPrivate) {
                // The folder is filePath with the file name removed, so "/d/a.mp4" gives "/d/".
                val parentPath =  post.filePath.replace(post.fileName, "")
                val parent: File = File(parentPath)
                if (!parent.exists() && !parent.mkdirs()) {
                    throw IOException()
                }
                sourceFile = File(targetDir + post.fileName)
                targetFile = File(
                    parent, post.fileName
                )
            } else {
                val targetDirFile: File = File(targetDir)
                if (!targetDirFile.exists() && !targetDirFile.mkdirs()) {
                    throw IOException()
                }
                sourceFile = File(post.filePath)
                targetFile = File(targetDir + post.fileName)
            }
            // The two starting values differ, so the size check below fails when opening either
            // channel throws before anything is read.
            var size: Long = -2L
            var resultCount: Long = -1L
            var `in`: FileChannel? = null
            var out: FileChannel? = null
            try {
                `in` = FileInputStream(sourceFile).getChannel()
                out = FileOutputStream(targetFile).getChannel()
                size = `in`.size()
                resultCount = `in`.transferTo(0, size, out)
                // The source is deleted only when transferTo moved all of it; a short transfer
                // keeps the original and fails the size check below.
                if (resultCount == size) sourceFile.delete()
            } catch (exception: Exception) {
                // a failed copy is reported by the size check below
            } finally {
                // Both channels are closed even when the copy threw, and a channel that never
                // opened is skipped.
                `in`?.close()
                out?.close()
            }
            // An empty source gives size 0 and count 0, which counts as complete: that source is
            // deleted and nothing is thrown.
            if (resultCount != size) {
                throw IOException()
            }
        }
    }

    @JvmField
    var pending = false
}
