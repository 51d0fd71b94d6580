/*
 * Finds and downloads the videos of a tweet, and tells the screen what happened through the
 * PublishSubjects and the loading and error streams from BaseViewModel. searchTweet checks three
 * places in order: the in-memory recentGifs, then the local database through GifDao, then a remote
 * download page that detectVideo scrapes. The detected videos go to insertGifs, which either
 * downloads the single result at once or publishes the new row ids so the user can pick one.
 * downloadGif streams the body with OkHttp into the download folder, reports cumulative progress,
 * and writes the final state back through the repository. Separately, loadRecents keeps a per-day
 * Recent record whose count it increments on each call.
 */
package tweeter.gif.twittervideodownloader.ui.search

import android.text.TextUtils
import android.view.View

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.OkHttpClient
import okhttp3.Request

import okio.Okio

import org.jsoup.Connection
import org.jsoup.Jsoup

import tweeter.gif.twittervideodownloader.R
import tweeter.gif.twittervideodownloader.model.GifProgress
import tweeter.gif.twittervideodownloader.model.Gif
import tweeter.gif.twittervideodownloader.model.Recent
import tweeter.gif.twittervideodownloader.util.VideoUrlParser
import tweeter.gif.twittervideodownloader.data.GifRepository
import tweeter.gif.twittervideodownloader.data.local.GifDao
import tweeter.gif.twittervideodownloader.pref.Pref
import tweeter.gif.twittervideodownloader.ui.BaseViewModel

class SearchViewModel : BaseViewModel() {

  private val baseName: String = ""

  var isRefreshing: Boolean = false
  var isDownloading: Boolean = false
  var isSearching: Boolean = false
  var isFetching: Boolean = false
  var isCancelled: Boolean = false

  var retryCount: Int = 0
  var selectedGif: Gif? = null

  private val repository: GifRepository = GifRepository()

  /**
   * Carries the database ids of gifs that already exist, or that were inserted together, so the UI
   * can show them for the user to choose from.
   */
  val downloadedIdsSubject = PublishSubject.create<LongArray>()

  /**
   * Fires when a gif downloaded for the first time gets its file name and path, before any bytes
   * are written.
   */
  val gifResultSubject = PublishSubject.create<Gif>()
  val progressSubject = PublishSubject.create<GifProgress>()
  val completedSubject = PublishSubject.create<Gif>()
  val errorSubject = PublishSubject.create<Gif>()

  /**
   * Carries the urls of gifs in recentGifs whose tweet matches the search, so a repeat search
   * skips the database and the network.
   */
  val linksSubject = PublishSubject.create<List<String>>()


  /**
   * downloadGif appends each newly named gif here from the io thread, and appendToTitle edits
   * entries by url.
   */
  val searchResults: MutableList<Gif> = mutableListOf()
  private var recentLimit = 2

  /**
   * Kept newest first because downloadGif inserts at index 0; searchTweet is the only reader, and
   * it holds only gifs from this instance's lifetime.
   */
  private val recentGifs: MutableList<Gif> = mutableListOf()

  /**
   * Fixed when the view model is built, so an instance that lives past midnight keeps querying the
   * earlier date.
   */
  private val today: String

  init {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    today = dateFormat.format(Date())
  }

  /**
   * onErrorReturn turns any repository failure into an empty list, so subscribers never receive an
   * error.
   */
  fun findRecents(): Single<List<Recent>> {
    return repository.findRecentByDate(today)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorReturn(EmptyListOnError.EMPTY_LIST_ON_ERROR)
  }

  /**
   * Runs the same query as findRecents, but passes the result to RecentsLoaded, which creates or
   * increments today's record.
   */
  fun loadRecents() {
    repository.findRecentByDate(today)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorReturn(RecentsEmptyOnError.EMPTY_LIST_ON_ERROR_ALT)
        .subscribe(RecentsLoaded(this))
  }

  /**
   * Changes only the first entry whose url equals link, and an unknown link changes nothing. For
   * example, title "720p" with action "saved" becomes "720p saved".
   */
  fun appendToTitle(action: String, link: String) {
    val gifIdx = searchResults.indexOfFirst { it.url == link }
    if (gifIdx >= 0) {
      searchResults[gifIdx].title = "${searchResults[gifIdx].title} $action"
    }
  }


  /**
   * Stores the detected videos off the main thread. When exactly one row is inserted, it takes its
   * id and is downloaded right away. Otherwise the loading indicator is hidden and the ids are
   * published.
   */
  private fun insertGifs(videos: List<Gif>) {
    Single.fromCallable(GifDao.InsertGifsQuery(videos))
        .subscribeOn(Schedulers.io())
        .subscribe(object : Consumer<Any> {
          override fun accept(result: Any?) {
            // list[0] is taken as the id of videos[0], so the query must return ids in the same
            // order as its input.
            val list = result as List<Long>
            if (list.size == 1) {
              videos[0].id = list[0]
              downloadGif(videos[0])
            } else {
              loadingVisibility.onNext(View.GONE)

              val ids = list.foldIndexed(LongArray(list.size),
                  { idx, arr, id ->
                    arr[idx] = id
                    arr
                  })

              downloadedIdsSubject.onNext(ids)
            }
          }
        }, object : Consumer<Any> {
          // When the insert fails, nothing is downloaded and only the error message is shown.
          override fun accept(t: Any?) {
            loadingVisibility.onNext(View.GONE)
            errorResId.onNext(R.string.error_insert_video)
          }
        })
  }

  /**
   * Blocks on the io thread for the request, and emits the running byte total after each chunk.
   * The subscriber turns each total into a GifProgress. Completion sets progress to 100 and error
   * sets it to -1, and doFinally saves the gif to the repository in both cases.
   */
  fun downloadGif(gif: Gif) {

    val source = Observable.create<Long> { emitter ->
      val request = Request.Builder()
          .url(gif.url)
          .build()
      val response = OkHttpClient().newCall(request).execute()
      // An unsuccessful or bodyless response fails the stream before any directory or file is
      // touched.
      if (response == null || !response.isSuccessful || response.body() == null) {
        emitter.onError(Exception())
      } else {
        gif.totalBytes = response.body()!!.contentLength()
        // contentLength() returns -1 when the server sends no length, so the fallback keeps the
        // progress total positive.
        if (gif.totalBytes == -1L) {
          gif.totalBytes = 50 * 1024L * 1024L  // assume 50MiB as max
        }
        val bodySource = response.body()!!.source()
        val externalFiles = File(Pref.getDownloadPath())

        // The folder is created on demand, and a failed mkdirs reports both a screen message and a
        // stream error.
        if (!externalFiles.exists()) {
          if (!externalFiles.mkdirs()) {
            errorResId.onNext(R.string.error_create_download)
            emitter.onError(Exception())

            return@create
          }
        }

        val outputFile: File

        // Only a gif without a file name gets a new timestamped name. A gif that was named before
        // writes to the same file again.
        if (TextUtils.isEmpty(gif.fileName)) {
          val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
          val now: String = dateFormat.format(Date())
          // Keeps the text after the last dot and cuts it at the first "?", so
          // ".../abc.mp4?tag=12" gives "mp4".
          val ext = gif.url.split(".").last().split("?").first()

          // baseName is empty, so the name is the timestamp and the extension, e.g.
          // "20240305_141500.mp4".
          val name = baseName + now + "." + ext
          outputFile = File(externalFiles, name)

          gif.fileName = name
          gif.path = outputFile.absolutePath

          gifResultSubject.onNext(gif)

          loadingVisibility.onNext(View.GONE)

          recentGifs.add(0, gif)
          searchResults.add(gif)
        } else {
          outputFile = File(externalFiles, gif.fileName!!)
        }

        // bodySource.read moves up to BUFFER_SIZE bytes into the sink's buffer, and emit() pushes
        // them to the file. Chunks of 8192, 8192 and 1000 bytes emit 8192, 16384 and 17384.
        val sink = Okio.buffer(Okio.sink(outputFile))
        val bufferedSink = sink.buffer()
        var totalRead = 0L

        var read: Long
        do {
          read = bodySource.read(bufferedSink, BUFFER_SIZE)
          if (read == -1L) {
            break
          }

          sink.emit()
          totalRead += read

          emitter.onNext(totalRead)
        } while (read != -1L)
        // Runs only after the end of the body is reached, and closes the file before onComplete.
        sink.flush()
        sink.close()
        bodySource.close()

        emitter.onComplete()
      }
    }
    source.subscribeOn(Schedulers.io())
        .doOnSubscribe(object : Consumer<Any> {
          override fun accept(t: Any?) {
            // Shows the loading indicator as soon as the download is subscribed.
            loadingVisibility.onNext(View.VISIBLE)
          }
        })
        .doOnComplete {
          gif.progress = 100
        }
        .doOnError {
          gif.progress = -1
        }
        .doFinally {
          // Runs after either completion or error, so the stored progress is 100 or -1.
          loadingVisibility.onNext(View.GONE)
          updateGifs(gif)
        }
        .subscribe(object : Consumer<Long> {
          override fun accept(totalRead: Long) {
            // Progress is derived by GifProgress from the bytes read and gif.totalBytes, and the
            // same value is copied onto the gif.
            val progress = GifProgress(gif.url, totalRead, gif.totalBytes)
            progressSubject.onNext(progress)
            gif.progress = progress.progress()
            updateGifs()
          }
        }, object : Consumer<Throwable> {
          override fun accept(t: Throwable?) {
            errorSubject.onNext(gif)
          }

        }, object : Action {
          override fun run() {
            // on completed
            completedSubject.onNext(gif)
          }

        }, object : Consumer<Disposable> {
          override fun accept(t: Disposable?) {
          }
        })
  }

  /**
   * The tweet string is compared exactly against the tweet of each recent gif.
   */
  fun searchTweet(tweet: String) {
    loadingVisibility.onNext(View.VISIBLE)
    // check in the recently downloaded gifs first
    val gifLinks = mutableListOf<String>()

    recentGifs.forEach {
      if (it.tweet == tweet) {
        gifLinks += it.url
      }
    }

    if (gifLinks.size > 0) {
      loadingVisibility.onNext(View.GONE)
      linksSubject.onNext(gifLinks)
    } else {
      // A failed database query is treated like an empty result and falls through to network
      // detection.
      Single.fromCallable(GifDao.GifsByTweetQuery(tweet))
          .subscribeOn(Schedulers.io())
          .subscribe(object : Consumer<Any> {
            override fun accept(result: Any?) {
              val downloadedGifs = result as List<Gif>
              if (downloadedGifs.isEmpty()) {
                detectVideo(tweet)
              } else {
                val ids = downloadedGifs.map { it.id }.toLongArray()
                loadingVisibility.onNext(View.GONE)
                downloadedIdsSubject.onNext(ids)
              }
            }
          }, object : Consumer<Any> {
            override fun accept(t: Any?) {
              detectVideo(tweet)
            }
          })
    }
  }

  /**
   * Loads the home page first to get the CSRF token and cookies, then POSTs the tweet together
   * with them. If the token input is missing, tokenInput is null and the exception lands in the
   * error consumer.
   */
  private fun detectVideo(link: String) {
    Single.create<List<Gif>> {
      try {
        val homeResponse = Jsoup.connect("http://twittervideodownloader.com/")
            .method(Connection.Method.GET)
            .followRedirects(true)
            .execute()
        val homeDoc = homeResponse.parse()
        val cookies = homeResponse.cookies()

        val tokenInput = homeDoc.select("input[name=csrfmiddlewaretoken]").first()

        val tokenName = tokenInput.attr("name")
        val tokenValue = tokenInput.attr("value")

        val extractDoc = Jsoup.connect("http://twittervideodownloader.com/download")
            .followRedirects(true)
            .header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
            .data("tweet", link)
            .data(tokenName, tokenValue)
            .cookies(cookies)
            .method(Connection.Method.POST)
            .execute()
            .parse()

        // One thumbnail, taken from the first image with a src, is shared by every detected row.
        val thumb = extractDoc.select("img[src]").attr("abs:src").toString()
        val rows = extractDoc.select("center>div.row")
        val gifs = mutableListOf<Gif>()

        for (item in rows) {
          val href = item.select("a[href]").attr("abs:href").toString()
          // The title is the row's paragraph text up to the first colon, trimmed. A title
          // containing "mp4" is replaced by "n/a" before VideoUrlParser splits it into quality and
          // dimension.
          var title = item.select("p").text().split(":").first().trim()

          if (title.contains("mp4")) {
            title = "n/a"
          }
          // Rows without a link or a title are skipped.
          if (!TextUtils.isEmpty(href) && !TextUtils.isEmpty(title)) {
            val (quality, dimension) = VideoUrlParser.parse(title)

            gifs.add(Gif(link, href, thumb, quality, title, dimension))
          }
        }
        it.onSuccess(gifs)
      } catch (e: Throwable) {
        it.onError(e)
      }
    }.subscribeOn(Schedulers.io())
        .subscribe(object : Consumer<List<Gif>> {
          override fun accept(result: List<Gif>) {
            // An empty result and a thrown error show different messages: cant_detect_video and
            // error_detect_video.
            if (result.isEmpty()) {
              loadingVisibility.onNext(View.GONE)
              errorResId.onNext(R.string.cant_detect_video)
              return
            }

            insertGifs(result)
          }

        },
            object : Consumer<Throwable> {
              override fun accept(t: Throwable?) {
                loadingVisibility.onNext(View.GONE)
                errorResId.onNext(R.string.error_detect_video)
              }

            })
  }

  /**
   * Saves the gifs without waiting, and the result is ignored.
   */
  private fun updateGifs(vararg gif: Gif) {
    repository.update(*gif)
        .observeOn(Schedulers.io())
        .toObservable()
        .subscribe()
  }

  /**
   * Maps any error to an empty list, and EMPTY_LIST_ON_ERROR is its shared instance.
   */
  private class EmptyListOnError : Function<Throwable, List<Recent>> {
    override fun apply(t: Throwable): List<Recent> {
      return emptyList()
    }

    companion object {
      val EMPTY_LIST_ON_ERROR = EmptyListOnError()
    }
  }

  /**
   * Counts calls per day: with no record for today it inserts a new Recent for today's date,
   * otherwise it increments the count of the first record and saves it.
   */
  private class RecentsLoaded(private val model: SearchViewModel) : Consumer<Any> {
    override fun accept(result: Any?) {
      val recents = result as List<Recent>
      if (recents.isEmpty()) {
        val now = model.today
        model.repository
            .insertRecent(Recent(0, 1, now))
            .subscribeOn(Schedulers.io())
            .onErrorReturn(ZeroOnError.ZERO_ON_ERROR)
            .subscribe()
      } else {
        val recent = recents.first()
        recent.count++
        model.repository.updateRecent(recent)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .subscribe()
      }
    }

    /**
     * Turns an insert failure into 0 so the insert stream ends without an error.
     */
    private class ZeroOnError : Function<Throwable, Long> {
      override fun apply(t: Throwable): Long {
        return 0L
      }

      companion object {
        val ZERO_ON_ERROR = ZeroOnError()
      }
    }


  }

  private class RecentsEmptyOnError : Function<Throwable, List<Recent>> {
    override fun apply(t: Throwable): List<Recent> {
      return emptyList()
    }

    companion object {
      val EMPTY_LIST_ON_ERROR_ALT = RecentsEmptyOnError()
    }
  }

  companion object {
    /**
     * The largest number of bytes read from the response body per loop pass.
     */
    private const val BUFFER_SIZE = 8192L
  }
}
