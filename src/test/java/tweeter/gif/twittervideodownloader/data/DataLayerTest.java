/*
 * Tests of the repository App builds and the Room database behind it: Kotlin suspend functions are
 * called from Java through run, which wraps runBlocking, and LiveData is read through await. Posts
 * are written through the repository or DAO and read back, a version-1 SQLite file is built by
 * hand so opening it runs the migrations, and MyNetwork.createVideoFile's folder fallback is
 * checked. tearDown closes and drops the database and billing singletons and clears Pref, so each
 * test gets new instances.
 */
package tweeter.gif.twittervideodownloader.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.download.MediaRepository;
import app.download.RepositoryKt;
import app.download.query.SuspendDaoKt;
import app.media.CopiesKt;
import app.media.Post;
import app.media.User;
import app.media.Variant;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import tweeter.gif.twittervideodownloader.App;
import tweeter.gif.twittervideodownloader.component.BillingDataSource;
import tweeter.gif.twittervideodownloader.data.local.MyDatabase;
import tweeter.gif.twittervideodownloader.data.remote.MyNetwork;
import tweeter.gif.twittervideodownloader.pref.Pref;

/** The repository App builds, the Room database behind it and its migrations, and the download file's folder. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /** Resets what outlives a test: the Room singleton, the billing singleton and the KotPref values. */
    @After
    public void tearDown() {
        // Closes the connection before dropping the reference, so the next getInstance opens the
        // file anew instead of leaving the old connection open.
        if (MyDatabase.instance != null) MyDatabase.instance.close();
        MyDatabase.instance = null;
        BillingDataSource.instance = null;
        Pref.instance.clear();
    }

    @SuppressWarnings("unchecked")
    static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** The first value the LiveData delivers (Room computes it off the main thread). */
    static <T> T await(LiveData<T> live) throws InterruptedException {
        // The holder gives the method reference something effectively final to write into from the
        // observer.
        AtomicReference<T> seen = new AtomicReference<>();
        Observer<T> observer = seen::set;
        live.observeForever(observer);
        // Polls up to 500 times with 20 ms sleeps, about 10 seconds, idling the main looper so a
        // value Room posts from its worker thread reaches the observer. It returns null if nothing
        // arrives, which cannot be told apart from a delivered null.
        for (int i = 0; i < 500 && seen.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Removing the observer stops the LiveData from staying active after the test reads it.
        live.removeObserver(observer);
        return seen.get();
    }

    private static Variant variant() {
        // The display name "Some One" becomes the "Some_One_" prefix of the file name checked
        // below.
        User user = new User("@Some.One", "Some One", "https://pbs.twimg.com/profile/a.jpg");
        return new Variant(832000L, "video/mp4", "https://video.twimg.com/ext_tw_video/1/pu/vid/640x360/a.mp4", 0, 0,
                "1234567890", user, "a caption", "video", "https://pbs.twimg.com/poster.jpg", 0, 28672);
    }

    @Test
    public void aPostWrittenThroughTheRepositoryComesBackThroughTheDaoQueries() throws Exception {
        MediaRepository repository = ((App) RuntimeEnvironment.getApplication()).getRepository();
        // downloadVariant inserts a row and returns its id, which is positive for a successful
        // Room insert.
        long id = run((scope, c) -> RepositoryKt.downloadVariant(repository, variant(), c));
        assertTrue(id > 0);

        List<Post> queued = await(repository.dao.observeByIds(new long[]{id}));
        Post post = queued.get(0);
        assertEquals("1234567890", post.tweet);
        // -1 is the status a freshly queued post carries; the test later sets 3 by hand.
        assertEquals(-1, post.downloadStatus);
        // Compares File objects so that separator normalisation, not string spelling, decides
        // equality.
        assertEquals(new File(Pref.instance.getDownloadPath()), new File(post.filePath).getParentFile());
        assertTrue(post.fileName, post.fileName.startsWith("Some_One_") && post.fileName.endsWith(".mp4"));

        post.downloadStatus = 3;
        // The update reports one changed row; after it, observeLatest lists exactly this post.
        assertEquals(1, (int) run((scope, c) -> SuspendDaoKt.update(repository.dao, post, c)));
        List<Post> done = run((scope, c) -> FlowKt.first(repository.dao.observeLatest(), c));
        assertEquals(1, done.size());
        assertEquals(id, done.get(0).id);
    }

    @Test
    public void downloadingABookmarkKeepsItAndGivesItAFile() throws Exception {
        MediaRepository repository = ((App) RuntimeEnvironment.getApplication()).getRepository();
        // A bookmark row with an empty file name and path and a creation time of 1000.
        Post bookmark = CopiesKt.Post("1234567890", "Some.One", "Some One", "https://pbs.twimg.com/profile/a.jpg", "a caption",
                "https://pbs.twimg.com/poster.jpg", "https://video.twimg.com/a.mp4", 0L, 0L, 0, 0, "", "", false, true, 1000L);
        long id = run((scope, c) -> SuspendDaoKt.insert(repository.dao, bookmark, c));
        Post stored = await(repository.dao.observeById(id));

        // downloadBookmark returns the same id, so it updates the stored row instead of inserting
        // a second one.
        assertEquals(id, (long) run((scope, c) -> RepositoryKt.downloadBookmark(repository, stored, c)));
        Post post = await(repository.dao.observeById(id));
        assertEquals("1234567890", post.tweet);
        assertEquals("https://video.twimg.com/a.mp4", post.url);
        assertTrue(post.isBookmark);
        assertEquals(1000L, post.createTime);
        // The row keeps its tweet, URL, bookmark flag and creation time and gains a file path
        // under the download folder.
        assertTrue(post.filePath, post.filePath.startsWith(Pref.instance.getDownloadPath() + "/Some_One_"));
    }

    @Test
    public void aVersion1DatabaseKeepsItsFinishedDownloadsThroughTheMigrations() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Removes any file left by an earlier run, so the schema below is built from scratch.
        context.deleteDatabase("MyDB.db");
        // The first schema, as the 1->2 and 2->3 steps read it: Gif with its progress column.
        SQLiteDatabase old = context.openOrCreateDatabase("MyDB.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE `Gif` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tweet` TEXT NOT NULL, `link` TEXT NOT NULL, "
                + "`img` TEXT NOT NULL, `priority` INTEGER NOT NULL, `resolution` TEXT NOT NULL, `quality` TEXT NOT NULL, "
                + "`totalBytes` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `progress` INTEGER NOT NULL)");
        // Row 7 has progress 100 and row 8 has 40; only one row comes back as pending after the
        // migrations.
        old.execSQL("INSERT INTO `Gif` VALUES (7, '1234567890', 'https://video.twimg.com/a.mp4', 'https://pbs.twimg.com/p.jpg', 0, "
                + "'640x360', 'SD', 5000, 'a.mp4', '/sdcard/TweeterDownloader/a.mp4', 100)");
        old.execSQL("INSERT INTO `Gif` VALUES (8, '222', 'https://video.twimg.com/b.mp4', 'https://pbs.twimg.com/q.jpg', 0, "
                + "'640x360', 'SD', 5000, 'b.mp4', '/sdcard/TweeterDownloader/b.mp4', 40)");
        // Version 1 makes Room run its migration steps from 1 when it opens this file.
        old.setVersion(1);
        // Closed before Room opens the same file through getInstance.
        old.close();

        // getInstance opens the file and migrates it; the surviving row keeps its tweet, URL and
        // path, with currentBytes equal to its old totalBytes of 5000 and status 3.
        List<Post> posts = run((scope, c) -> SuspendDaoKt.getPending(MyDatabase.getInstance(context).getGifDao(), c));
        assertEquals(1, posts.size());
        Post post = posts.get(0);
        assertEquals("1234567890", post.tweet);
        assertEquals("https://video.twimg.com/a.mp4", post.url);
        assertEquals("/sdcard/TweeterDownloader/a.mp4", post.filePath);
        assertEquals(5000L, post.currentBytes);
        assertEquals(3, post.downloadStatus);
    }

    @Test
    public void aFolderThatCannotBeMadeFallsBackToDownloadsOnlyWhenItIsTheSdCardFolder() throws Exception {
        RuntimeEnvironment.getApplication();
        // A regular file used as a parent means the Videos folder below it can never be created.
        File notAFolder = File.createTempFile("file", ".txt");
        String blocked = new File(notAFolder, "Videos").getPath();
        Pref.instance.setDownloadPath(blocked);
        // The SD-card path is set to the same blocked folder, which is the case where
        // createVideoFile falls back to Downloads.
        Pref.downloadPathSdProp.setValue(Pref.instance, Pref.delegatedProperties[17], blocked);
        File file = MyNetwork.createVideoFile("Some_One");
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/TweetDownloader",
                file.getParent());

        // With the SD-card path cleared, the blocked folder no longer matches it and
        // createVideoFile throws instead of falling back.
        Pref.downloadPathSdProp.setValue(Pref.instance, Pref.delegatedProperties[17], "");
        assertThrows(Throwable.class, () -> MyNetwork.createVideoFile("Some_One"));
    }
}
