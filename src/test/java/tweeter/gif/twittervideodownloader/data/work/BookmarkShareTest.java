/*
 * Tests of sharing a tweet link to BookmarkPopupActivity. A local sites process, started once for
 * the class, serves one tweet from a tab-separated file. Each test sends text through an
 * ACTION_SEND intent, waits for BookmarkWorker's work by its tag, then checks the latest toast and
 * the rows the DAO returns. share prunes finished work afterwards, so the next tag lookup sees
 * only the new share's work.
 */
package tweeter.gif.twittervideodownloader.data.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import app.download.query.TweetDao;
import app.media.Post;
import tweeter.gif.twittervideodownloader.App;
import tweeter.gif.twittervideodownloader.ui.bookmark.BookmarkPopupActivity;

/** A link shared to BookmarkPopupActivity: BookmarkWorker adds the tweet to the bookmarks from the sites stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkShareTest {
    /**
     * The video URL the sites file lists for the known tweet; the stored bookmark's url must equal
     * it.
     */
    private static final String VIDEO = "http://127.0.0.1:9/ext_tw_video/7/pu/vid/320x180/clip.mp4";
    /**
     * Shared by every test in the class and stopped in stopSites.
     */
    private static Process sites;

    private Application app;
    private TweetDao dao;

    @BeforeClass
    public static void startSites() throws Exception {
        Path tweets = Files.createTempFile("tweets", ".txt");
        // One tab-separated line of tweet id, caption, thumbnail and video; the caption's
        // ampersand and tags must come back unchanged in the row.
        Files.writeString(tweets, "1470000000000000007\tA cat & a <b>dog</b>\thttp://127.0.0.1:9/thumb/7.jpg\t" + VIDEO + "\n");
        sites = WorkSupport.startSites(tweets, null);
    }

    @AfterClass
    public static void stopSites() throws Exception {
        WorkSupport.stop(sites);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // WorkManager is set up for the test application before the DAO is used or any work is
        // enqueued.
        WorkSupport.initWorkManager(app);
        dao = ((App) app).getRepository().dao;
    }

    @Test
    public void aSharedTweetIsBookmarkedOnceFromTheSite() throws Exception {
        // The link sits inside other text and carries a query string, yet exactly one work is
        // enqueued for it.
        assertEquals(1, share("Look at this https://twitter.com/bob/status/1470000000000000007?s=20").size());
        assertEquals("Tweet added to your bookmarks", ShadowToast.getTextOfLatestToast());
        Post post = single("1470000000000000007");
        assertTrue(post.isBookmark);
        assertFalse(post.isPrivate);
        assertEquals("bob", post.screenName);
        assertEquals("A cat & a <b>dog</b>", post.caption);
        assertEquals("http://127.0.0.1:9/thumb/7.jpg", post.poster);
        assertEquals(VIDEO, post.url);
        assertEquals(-1, post.downloadStatus);
        assertEquals(0, post.currentBytes);
        assertTrue(post.createTime > 0);

        // A second share of the same tweet brings the row back to the public bookmarks, newest first.
        Post hidden = new Post(post.id, post.tweet, post.screenName, post.name, post.avatar, post.caption, post.poster, post.url,
                post.duration, post.totalBytes, post.width, post.height, post.fileName, post.filePath, post.encryptPath, post.isGif,
                false, true, post.currentBytes, post.downloadStatus, 1L);
        // Stores the copy with the two flags after isGif changed and a createTime of 1, so the
        // next share has to restore the flags and give a fresh time.
        WorkSupport.<Integer>blocking((scope, continuation) -> dao.update(hidden, continuation));
        // A mobile.twitter.com link to the same tweet is accepted and reuses the existing row
        // rather than adding one.
        share("https://mobile.twitter.com/bob/status/1470000000000000007");
        Post again = single("1470000000000000007");
        assertEquals(post.id, again.id);
        assertTrue(again.isBookmark);
        assertFalse(again.isPrivate);
        assertTrue(again.createTime >= post.createTime);
        // The repeated share leaves currentBytes at 0 for the same row.
        assertEquals(0, again.currentBytes);
    }

    @Test
    public void otherLinksAndUnknownTweetsAreRefused() throws Exception {
        // A link on another host is refused in the activity itself: it finishes, shows the toast,
        // and enqueues no work.
        Activity activity = Robolectric.buildActivity(BookmarkPopupActivity.class,
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.com/bob/status/1")).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("This link is not supported. Share the link of a tweet.", ShadowToast.getTextOfLatestToast());
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(BookmarkWorker.class.getName()).get().isEmpty());

        // A tweet id the sites file does not list makes the work fail with a toast, and no row is
        // stored for it.
        assertEquals(WorkInfo.State.FAILED, share("https://twitter.com/bob/status/1470000000000000099").get(0).getState());
        assertEquals("No video found in this tweet", ShadowToast.getTextOfLatestToast());
        assertTrue(WorkSupport.<List<Post>>blocking((scope, continuation) -> dao.getByTweetId("1470000000000000099", continuation)).isEmpty());
    }

    @Test
    public void itsForegroundNotificationIsShownOnItsChannel() throws Exception {
        // As WorkManager asks an expedited worker for it below Android 12.
        BookmarkWorker worker = new BookmarkWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run), null, null, null));
        // Runnable::run executors run the worker's tasks inline on the test thread;
        // getForegroundInfo is a suspend call, so blocking drives it. The notification goes on a
        // channel named after the package with low importance.
        ForegroundInfo info = WorkSupport.blocking((scope, continuation) -> worker.getForegroundInfo(continuation));
        assertEquals(app.getPackageName(), info.getNotification().getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_LOW,
                app.getSystemService(NotificationManager.class).getNotificationChannel(app.getPackageName()).getImportance());
    }

    /** Shares the text to the popup as another app does, waits for the bookmark work and for its toast. */
    private List<WorkInfo> share(String text) throws Exception {
        Activity activity = Robolectric.buildActivity(BookmarkPopupActivity.class,
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)).setup().get();
        // The popup finishes as soon as it has handed the text on, before any work runs.
        assertTrue(activity.isFinishing());
        WorkManager workManager = WorkManager.getInstance(app);
        List<WorkInfo> works = WorkSupport.await(() -> workManager.getWorkInfosByTag(BookmarkWorker.class.getName()).get(), infos -> {
        });
        // Advances the main looper by a second so the toast the worker posts is shown before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Removes finished work so the next share's tag lookup returns only its own entry, which
        // is why callers can read size 1 and get(0).
        workManager.pruneWork();
        return works;
    }

    private Post single(String tweet) throws Exception {
        // Exactly one row per tweet id is expected; a repeated share must not add another.
        List<Post> rows = WorkSupport.blocking((scope, continuation) -> dao.getByTweetId(tweet, continuation));
        assertEquals(1, rows.size());
        return rows.get(0);
    }
}
