/*
 * Bookmarks the tweet whose link arrives as the "arg_tweet" input, then reports the outcome in a
 * short toast. After a rough URL check and extracting the tweet id, it looks for stored posts with
 * that id. If there are none, it fetches the link through the repository and inserts a new
 * bookmarked Post. Otherwise it marks the first stored post as a bookmark. When WorkManager runs
 * the work in the foreground, getForegroundInfo builds and caches an ongoing notification with a
 * cancel action.
 */
package tweeter.gif.twittervideodownloader.data.work

import androidx.work.ForegroundInfo
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.download.MediaRepository
import app.download.getLink
import app.download.query.getByTweetId
import app.download.query.insert
import app.download.query.update
import app.media.Post
import app.media.copy
import androidx.core.app.NotificationCompat
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random
import tweeter.gif.twittervideodownloader.App
import tweeter.gif.twittervideodownloader.R

class BookmarkWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * The repository is taken from the application object on first use inside doWork, not when the
     * worker is built.
     */
    private val repositoryLazy: Lazy<MediaRepository> = lazy {
        (appContext.applicationContext as App).getRepository()
    }

    private val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Cached so repeated calls return the same notification and id instead of posting a new one.
     */
    private var foregroundInfo: ForegroundInfo? = null

    companion object {
        private const val NOTIFICATION_CHANNEL_NAME = "Download Twitter Video | GIF"
    }

    override suspend fun doWork(): ListenableWorker.Result {
        // A missing input fails the work without showing any message.
        val arg = inputData.getString("arg_tweet") ?: return ListenableWorker.Result.failure()
        // indexOfAny returns -1 only when neither prefix appears anywhere in the string, so a link
        // found inside longer shared text still passes.
        if (arg.indexOfAny(listOf("https://twitter.com", "https://mobile.twitter.com")) < 0) {
            showMessage(R.string.link_not_supported)
            return ListenableWorker.Result.failure()
        }

        val id = arg.split("?").firstOrNull()?.split("/")?.lastOrNull() ?: return ListenableWorker.Result.failure()

        val repository = repositoryLazy.value
        val posts = repository.dao.getByTweetId(id)
        // The network lookup happens only when no post with this tweet id is already stored.
        return if (posts.isEmpty()) {
            val tweet = repository.getLink(arg)
                ?: run {
                    showMessage(R.string.no_video_found)
                    return ListenableWorker.Result.failure()
                }
            // Only the first variant of the first media is stored.
            val video = tweet.medias.first().variants.first()
            val post = Post(
                tweet = video.link,
                screenName = video.user.screenName,
                name = video.user.name,
                avatar = video.user.avatar,
                caption = video.text,
                poster = video.poster,
                url = video.url,
                duration = video.duration,
                totalBytes = video.size,
                width = 0,
                height = 0,
                isGif = false,
                isBookmark = true,
                createTime = System.currentTimeMillis()
            )
            // An insert result of -1 is treated as a failed write.
            if (repository.dao.insert(post) == -1L) {
                showMessage(R.string.error_insert_video)
                return ListenableWorker.Result.failure()
            }
            showMessage(R.string.tweet_added_to_your_bookmarks)
            ListenableWorker.Result.success()
        } else {
            // Only the first matching post is updated. It also becomes non-private and gets a
            // fresh createTime, which moves it to "now".
            val post = posts.first().copy(isBookmark = true, isPrivate = false, createTime = System.currentTimeMillis())
            repository.dao.update(post)
            showMessage(R.string.tweet_added_to_your_bookmarks)
            ListenableWorker.Result.success()
        }
    }

    private fun showMessage(message: Int) {
        // Toasts must be shown from the main looper, while doWork runs off it. The post is delayed
        // by 500 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
        },
            500L
        )
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        foregroundInfo?.let {
            return it
        }

        val title = applicationContext.getString(R.string.notification_title)
        val content = applicationContext.getString(R.string.notification_content)
        val cancel = applicationContext.getString(R.string.cancel)
        // nextLong(100) yields 0 to 99, so the notification id always fits in an Int.
        val id = Random.nextLong(
            100L
        ).toInt()
        // The cancel intent targets this worker's WorkRequest id, not the notification id above.
        val intent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(this.id)

        // Notification channels exist from API 26 onward. The channel id is the package name,
        // which matches the id passed to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                appContext.packageName,
                NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW
            )
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(channel)
        }

        // Ongoing notification with title, ticker, text, icon and a cancel action
        val builder = NotificationCompat.Builder(applicationContext, appContext.packageName)
        builder.setContentTitle(title)
        builder.setTicker(title)
        builder.setContentText(content)
        builder.setSmallIcon(R.drawable.ic_file_download_black_24dp)
        builder.setOngoing(true)
        builder.addAction(0, cancel, intent)
        return ForegroundInfo(id, builder.build(), 0).also {
            foregroundInfo = it
        }
    }
}
