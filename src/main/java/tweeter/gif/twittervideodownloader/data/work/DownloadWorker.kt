/*
 * Downloads one stored post as a foreground WorkManager job, chosen by the "arg_id" input. doWork
 * moves to the IO dispatcher and runs runDownload, which loads the post, shows the notification
 * and publishes a first progress value. It then takes one of two paths: ffmpeg remuxes urls
 * containing ".m3u8", and an HTTP download handles everything else, resuming partial files and
 * optionally converting to gif. Both paths share one Progress holder, publish it as JSON under
 * "arg_progress", set downloadStatus to 3 or 2, and always save the post afterwards.
 */
package tweeter.gif.twittervideodownloader.data.work

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Build
import android.os.FileObserver
import android.text.TextUtils
import com.arthenica.ffmpegkit.FFmpegKit
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import io.lindstrom.m3u8.model.MasterPlaylist
import io.lindstrom.m3u8.parser.MasterPlaylistParser
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import tweeter.gif.twittervideodownloader.R
import tweeter.gif.twittervideodownloader.data.local.MyDatabase
import tweeter.gif.twittervideodownloader.pref.Pref
import app.media.Post
import app.media.Progress
import app.media.copy
import app.download.query.getByIds
import app.download.query.update
import z8.AppLog
import com.google.gson.Gson

class DownloadWorker(private val ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    private val context: Context get() = ctx
    /**
     * Lazy, so the database is opened only when runDownload first asks for the DAO, not when
     * WorkManager builds the worker.
     */
    private val database: MyDatabase by lazy { MyDatabase.getInstance(ctx) }
    private val notificationManager: NotificationManager =
        ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Set either by getForegroundInfo or by runDownload; runDownload always replaces it with a
     * freshly built instance before calling setForeground.
     */
    lateinit var foregroundInfo: ForegroundInfo

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) { runDownload(this@DownloadWorker) }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Builds the notification once and returns the same instance on later calls.
        if (!this::foregroundInfo.isInitialized) foregroundInfo = createForegroundInfo()
        return foregroundInfo
    }

    private fun createForegroundInfo(): ForegroundInfo {
        val appContext = applicationContext
        val title = appContext.getString(R.string.notification_title)
        val content = appContext.getString(R.string.notification_content)
        val cancel = appContext.getString(R.string.cancel)
        // The notification id comes from the post id, so separate downloads get separate
        // notifications. toInt keeps only the low 32 bits, and the id falls back to 100 when the
        // input is missing.
        val notificationId = inputData.getLong("arg_id", 100).toInt()
        // Tapping the action cancels this worker's own WorkManager id.
        val intent = WorkManager.getInstance(appContext).createCancelPendingIntent(id)
        // Notification channels exist only from API 26, so older devices build the notification
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = context.packageName
            val name = "Download Twitter Video | GIF"
            // IMPORTANCE_LOW keeps this channel silent but shown. The channel id is the package name,
            // matching the builder below.
            val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW)
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(channel)
        }
        // Ongoing, so the user cannot swipe it away while the download runs; the cancel action is
        // the way to stop it.
        val notification = NotificationCompat.Builder(appContext, context.packageName)
            .setContentTitle(title)

            .setTicker(title)

            .setContentText(content)

            .setSmallIcon(R.drawable.ic_file_download_black_24dp)

            .setOngoing(true)

            .addAction(0, cancel, intent)

            .build()
        return ForegroundInfo(notificationId, notification)
    }

    companion object {
        /**
         * Returns failure without touching the database when the id is missing, no row matches, or
         * a File cannot be built from the stored path.
         */
        private suspend fun runDownload(worker: DownloadWorker): Result {
            var result = Result.failure()
            // -1 marks an absent "arg_id", since WorkManager returns the default for missing keys.
            val id = worker.inputData.getLong("arg_id", -1L)
            if (id == -1L) return result
            val dao = worker.database.getGifDao()
            val posts = dao.getByIds(longArrayOf(id))
            posts.firstOrNull()?.let { data ->
                var oldFile: File? = null

                // Any exception while building the File leaves oldFile null, and the method then
                // returns failure.
                try {
                    oldFile = File(data.path)
                } catch (ignore: Exception) {
                }
                if (oldFile == null) return result
                val file = oldFile
                val progressRef: Ref.ObjectRef<Progress> = Ref.ObjectRef()
                // Promotes the job to foreground before the long transfer begins.
                worker.foregroundInfo = worker.createForegroundInfo()
                worker.setForeground(worker.foregroundInfo)

                // The first progress value starts from the bytes already stored, so a resumed
                // download does not jump back to zero.
                progressRef.element = Progress(
                        data.id,
                        data.poster,
                        data.currentBytes,
                        data.totalBytes,
                        System.currentTimeMillis(),
                        false
                    )

                // Progress is sent as a JSON string because WorkManager Data holds only simple
                // values.
                worker.setProgress(workDataOf("arg_progress" to Gson().toJson(progressRef.element)))

                AppLog.log("received" + id + " - found: " + data.id + " - send progress: " + Gson().toJson(progressRef.element))

                // HLS playlists are remuxed by ffmpeg, everything else is downloaded directly
                if (data.url.contains(".m3u8")) {
                    result = remuxWithFfmpeg(file, progressRef, worker, data)
                } else {
                    result = downloadFile(file, progressRef, worker, data)
                }
                return result
            }

            return result
        }

        /**
         * The observer watches the whole directory, so events for other files are ignored by
         * comparing names. It runs on the observer's own thread, which is why it uses
         * setProgressAsync rather than the suspending setProgress.
         */
        private fun onFileChanged(file: File, progressRef: Ref.ObjectRef<Progress>,
                                  worker: DownloadWorker, filename: String?) {
            if (filename != null && TextUtils.equals(filename, file.name)) {
                progressRef.element = progressRef.element.copy(currentBytes = file.length())
                worker.setProgressAsync(workDataOf("arg_progress" to Gson().toJson(progressRef.element)))
            }
        }

        // Picks the first variant of a master playlist; falls back to the given url on any failure.
        private fun resolveUrl(url: String): String {
            // Any network or parse error, or a playlist with no variants, leaves the original url
            // in place.
            var result = url
            try {
                val website = URL(url)
                val playlist = MasterPlaylistParser().readPlaylist(website.openStream())
                // Rebuilds the playlist with version 6 before reading the variants.
                val updated = MasterPlaylist.builder().from(playlist).version(6).build()
                val info = updated.variants().firstOrNull()
                val uri = info?.uri() ?: return url
                result = "https://video.twimg.com" + uri
            } catch (ignore: Exception) {
            }

            return result
        }

        // Wraps a url as a single ffmpeg argument; a double quote is not a valid raw url character
        private fun quoteUrl(url: String): String = "\"" + url.replace("\"", "%22") + "\""

        private suspend fun remuxWithFfmpeg(file: File, progressRef: Ref.ObjectRef<Progress>,
                                            worker: DownloadWorker, data: Post): Result {
            var success = false
            var result = Result.failure()
            try {
                // If the file has no parent, the file itself is watched.
                val parent = if (file.parentFile == null) file else file.parentFile
                // Reports the growing output size while ffmpeg writes the file
                val rawFileObserver: FileObserver = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    object : FileObserver(parent) {
                        override fun onEvent(event: Int, path: String?) {
                            onFileChanged(file, progressRef, worker, path)
                        }
                    }
                } else {
                    object : FileObserver(parent.path) {
                        override fun onEvent(event: Int, path: String?) {
                            onFileChanged(file, progressRef, worker, path)
                        }
                    }
                }
                rawFileObserver.startWatching()
                // -y overwrites an existing output, and "-c copy" copies the streams without
                // re-encoding. The aac_adtstoasc filter rewrites ADTS AAC audio so it fits the MP4
                // container. Both the input and output paths are quoted.
                val command = "-y -i " + quoteUrl(resolveUrl(data.url)) + " -c" + " copy -bsf:a aac_adtstoasc \"" + file.absolutePath + "\""
                // The return code is read but not used; success is judged only by the size of the
                // output file.
                FFmpegKit.execute(command).returnCode
                // Stops watching before the final size is read, so no late progress event follows
                // the result.
                rawFileObserver.stopWatching()
                val newFile = File(file.path)
                // An empty or missing output (length 0) counts as failure.
                success = newFile.length() > 0
                if (success) {
                    data.currentBytes = file.length()
                    data.totalBytes = file.length()
                    data.downloadStatus = 3

                    if (Pref.instance.isAddToGallery) {

                        MediaScannerConnection.scanFile(worker.context, arrayOf(data.path), null, null)
                    }
                } else {
                    data.downloadStatus = 2

                }

            } catch (ignore: Throwable) {
                success = false
                data.downloadStatus = 2
            } finally {
                // Runs on every path, so the status set above is saved even after an exception.
                worker.database.getGifDao().update(data)
            }
            if (success) {
                result = Result.success()
            }
            return result
        }

        private suspend fun downloadFile(file: File, progressRef: Ref.ObjectRef<Progress>,
                                         worker: DownloadWorker, data: Post): Result {
            var bytesRead: Int
            val buffer = ByteArray(8192)
            var url = data.url
            if (url.startsWith("ws:", ignoreCase = true)) {
                url = "http:" + url.substring(3)
            } else if (url.startsWith("wss:", ignoreCase = true)) {

                url = "https:" + url.substring(4)
            }
            var currentSize: Long = 0
            var totalSize: Long
            val request: Request
            var result = false
            val failureResult = Result.failure()

            // An existing non-empty file is treated as a partial download, and its length becomes
            // the resume offset.
            if (file.length() > 0) {
                currentSize = file.length()

                AppLog.log("File: " + file.name + ", size: " + currentSize)
            }

            val requestBuilder = Request.Builder()

            requestBuilder.url(url.toHttpUrl())

            // Resume a partial download from the end of the existing file
            if (currentSize > 0) {
                requestBuilder.addHeader("Range", "bytes=$currentSize-")
            }

            request = requestBuilder.build()
            try {
                // The call blocks; the caller is already on the IO dispatcher through doWork.
                val response = OkHttpClient().newCall(request).execute()
                if (response.code in 200..299) {
                    val responseBody = response.body ?: run {
                        file.delete()
                        throw Throwable()
                    }
                    // Only 206 means the server honoured the Range header. Any other 2xx resends
                    // the whole body, so the offset resets to 0 and the file is overwritten
                    // instead of appended.
                    if (response.code != 206) currentSize = 0
                    val output = FileOutputStream(file, currentSize > 0)
                    val inputStream = responseBody.byteStream()
                    // A stored total is preferred; otherwise contentLength is used, which is the
                    // body's length and -1 when the server does not send it.
                    totalSize = if (data.totalBytes <= 0) {

                        responseBody.contentLength()
                    } else {

                        data.totalBytes
                    }
                    while (true) {
                        bytesRead = inputStream.read(buffer)
                        if (bytesRead == -1) {
                            break
                        }
                        output.write(buffer, 0, bytesRead)
                        currentSize += bytesRead.toLong()
                        progressRef.element = progressRef.element.copy(currentBytes = currentSize, totalBytes = totalSize)
                        // Progress is published after every chunk of up to 8192 bytes.
                        worker.setProgress(workDataOf("arg_progress" to Gson().toJson(progressRef.element)))
                    }
                    output.flush()
                    // Convert the downloaded mp4 into a gif; keep the mp4 if conversion produced nothing
                    if (data.isGif) {
                        try {
                            val oldPath = data.path
                            // replace changes every ".mp4" in the name, not only the extension.
                            val newFileName = data.fileName.replace(".mp4", ".gif")
                            val newPath = data.path.replace(".mp4", ".gif")
                            val command = "-y -i \"" + oldPath + "\" \"" + newPath + "\""
                            val execution = FFmpegKit.execute(command)
                            execution.returnCode
                            val gifFile = File(newPath)
                            // The gif is kept only if ffmpeg produced a non-empty file. The
                            // reported size then becomes the gif's size, the stored name and path
                            // switch to it, and the mp4 is deleted; otherwise the mp4 stays as the
                            // result.
                            if (gifFile.length() > 0) {
                                currentSize = gifFile.length()
                                data.filePath = newPath
                                data.fileName = newFileName
                                file.delete()
                            }
                        } catch (e: Throwable) {

                        }
                    }
                    withContext(Dispatchers.IO) {
                        output.close()
                        inputStream.close()
                    }
                    // Current and total are both set to the final size, so saved progress reads as
                    // complete.
                    data.currentBytes = currentSize
                    data.totalBytes = currentSize
                    data.downloadStatus = 3
                    if (Pref.instance.isAddToGallery) {
                        MediaScannerConnection.scanFile(worker.context, arrayOf(data.path), null, null)
                    }
                    result = true
                } else {
                    // A non-2xx reply deletes the partial file and throws to reach the shared
                    // failure handling.
                    file.delete()
                    AppLog.log("Connect to: " + data.url + " fail")
                    throw Throwable()
                }
            } catch (ignore: Throwable) {
                // Every failure here, including a missing body or a write error, ends as status 2.
                data.downloadStatus = 2
            } finally {
                // Saves the post whether the download succeeded or failed.
                worker.database.getGifDao().update(data)
            }
            if (result) {
                return Result.success()
            }
            return failureResult
        }
    }
}
