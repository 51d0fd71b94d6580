package app.download

import androidx.lifecycle.LiveData
import app.download.query.getIdsLimited
import app.download.query.insert
import app.download.query.update
import app.media.Post
import app.media.Tweet
import app.media.User
import app.media.Variant
import app.media.copy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tweeter.gif.twittervideodownloader.data.remote.MyNetwork

/**
 * The repository jobs the screens and workers call, beside MediaRepository's fields.
 */

/** Adds a download row for the variant: its id, -100 when no file can be made, -1 when the insert fails. */
suspend fun MediaRepository.downloadVariant(variant: Variant): Long {
    // Any Throwable from making the file gives -100, so callers can tell a file failure from an
    // insert failure (-1).
    val file = try {
        MyNetwork.createVideoFile(variant.user.sanitizedName)
    } catch (error: Throwable) {
        return -100L
    }
    val user = variant.user
    // The gif flag is true only for the exact type "gif". The last field is the current time in
    // milliseconds.
    val post = Post(
        variant.link, user.screenName, user.name, user.avatar, variant.text, variant.poster, variant.url, variant.duration,
        variant.size, variant.width, variant.height, file.name, file.absolutePath, variant.type == "gif", false, System.currentTimeMillis()
    )
    // Only an Exception becomes -1; other Throwables still propagate.
    return try {
        dao.insert(post)
    } catch (error: Exception) {
        -1L
    }
}

/** Gives a bookmarked post its download file: its id, -100 when no file can be made, 0 when the update fails. */
suspend fun MediaRepository.downloadBookmark(post: Post): Long {
    val file = try {
        // The user is rebuilt from the post's stored names, so the file is named by the same
        // sanitizedName rule as downloadVariant.
        MyNetwork.createVideoFile(User(post.screenName, post.name, post.avatar).sanitizedName)
    } catch (error: Throwable) {
        return -100L
    }
    // The post keeps its id and gets the new file name and path. No updated row gives 0.
    return if (dao.update(post.copy(fileName = file.name, filePath = file.absolutePath)) == 0) 0L else post.id
}

/** The post with this id, as it changes. */
fun MediaRepository.postByIdCount(id: Long): LiveData<Post> = dao.observeById(id)

/** Up to sortOrder ids of finished public downloads, newest first, leaving out ids. */
suspend fun MediaRepository.loadWorkingLibraryIds(sortOrder: Int, ids: LongArray): LongArray = dao.getIdsLimited(sortOrder, ids)

/** The video variants of a tweet link, from the scraping sites; null when none is found. */
@Suppress("UNCHECKED_CAST")
suspend fun MediaRepository.getLink(tweet: String): Tweet? =
    withContext(Dispatchers.IO, GetLinkContinuation(this, tweet, false, null) as suspend CoroutineScope.() -> Tweet?)
