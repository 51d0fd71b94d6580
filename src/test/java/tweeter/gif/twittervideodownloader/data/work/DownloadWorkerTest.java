/*
 * Runs the download worker end to end under Robolectric, against media served over loopback HTTP.
 * Class setup uses ffmpeg to build a two-second H.264/AAC clip, an HLS rendition of it and a
 * master playlist, then starts a local file server and a helper process; teardown stops both. Each
 * test inserts a Post row through the DAO and queues the worker with the tag and input key the app
 * uses. It then polls WorkManager until the work ends and checks the row's status, byte counts and
 * file on disk. Progress the worker publishes is decoded from JSON and collected on every poll.
 */
package tweeter.gif.twittervideodownloader.data.work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.download.query.TweetDao;
import app.home.DownloadViewModel;
import app.media.Post;
import app.media.Progress;
import app.media.User;
import app.media.Variant;
import tweeter.gif.twittervideodownloader.App;

/** DownloadWorker as DownloadViewModel queues it (tag tag_output, input arg_id), on media served from 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class DownloadWorkerTest {
    /**
     * Holds the served files for the whole class; clip keeps the exact bytes that every mp4
     * download is compared against.
     */
    private static Path media;
    private static byte[] clip;
    private static HttpServer server;
    /**
     * The http origin with the port the server was given; tests append file paths to it.
     */
    private static String base;
    /**
     * Started with an empty temp tweets file and the server's host:port, and stopped in
     * stopServing.
     */
    private static Process sites;

    private Application app;
    private TweetDao dao;
    private Path downloads;

    @BeforeClass
    public static void serveMedia() throws Exception {
        media = Files.createTempDirectory("media");
        String mp4 = media.resolve("clip.mp4").toString();
        // Ten frames a second for two seconds at 160x120, with -shortest trimming to the shorter
        // stream; the HLS test relies on this when it expects a duration between 1.5 and 2.5
        // seconds.
        WorkSupport.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10", "-f", "lavfi", "-i", "sine=duration=2",
                "-pix_fmt", "yuv420p", "-c:v", "libx264", "-c:a", "aac", "-shortest", mp4);
        clip = Files.readAllBytes(Path.of(mp4));
        // An HLS master playlist whose variant is on Twitter's video host, root-relative as Twitter writes it.
        Path variant = Files.createDirectories(media.resolve("ext_tw_video/1/pu/pl/160x120"));
        // Copies the streams without re-encoding into one-second segments, and a list size of 0
        // keeps every segment in v.m3u8, so the playlist covers the whole clip.
        WorkSupport.ffmpeg("-i", mp4, "-c", "copy", "-f", "hls", "-hls_time", "1", "-hls_list_size", "0", variant.resolve("v.m3u8").toString());
        // The variant line is root-relative, so the worker has to resolve it against the master's
        // origin; the server maps that path under the media root.
        Files.writeString(media.resolve("master.m3u8"), "#EXTM3U\n#EXT-X-VERSION:6\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=256000,RESOLUTION=160x120,CODECS=\"avc1.64000c,mp4a.40.2\"\n"
                + "/ext_tw_video/1/pu/pl/160x120/v.m3u8\n");
        // serve binds port 0, so the port is read back from the bound address.
        server = WorkSupport.serve(media);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        sites = WorkSupport.startSites(Files.createTempFile("tweets", ".txt"), "127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServing() throws Exception {
        // stop ignores a null process, and the null check on server covers a setup that failed
        // before the server started.
        WorkSupport.stop(sites);
        if (server != null) server.stop(0);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Installs a fresh WorkManager with synchronous executors before every test, so no queued
        // work carries over between tests.
        WorkSupport.initWorkManager(app);
        dao = ((App) app).getRepository().dao;
        // A new directory per test keeps downloaded files from earlier tests out of the way.
        downloads = Files.createTempDirectory("downloads");
    }

    @Test
    public void downloadsAChosenVariantToItsFileWithProgress() throws Exception {
        // As the app does it: the shared view model adds the row and queues the worker.
        App application = (App) app;
        // The view model gets the WorkManager installed in setUp, so the work it queues shows up
        // in the queries below.
        DownloadViewModel viewModel = new DownloadViewModel(application.getRepository(), application.getAdsRepository(),
                application.getPreferencesRepository(), WorkManagerImpl.getInstance(app), new SavedStateHandle());
        // Tweet id 5550001 is how the finished row is found again below.
        viewModel.downloadVariant(new Variant(0L, "video/mp4", base + "/clip.mp4", 2000L, 160, 120, 0L, "5550001",
                new User("bob", "Bob", ""), "caption", "video", "", 0, -1, -1L));
        List<Progress> seen = new ArrayList<>();
        WorkManager workManager = WorkManager.getInstance(app);
        // Polls by tag until every work with it has finished, and keeps progress on each poll;
        // only one work has been queued at this point, so get(0) is it.
        WorkInfo info = WorkSupport.await(() -> workManager.getWorkInfosByTag("tag_output").get(), infos -> keepProgress(infos, seen)).get(0);

        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        Post done = WorkSupport.<List<Post>>blocking((scope, continuation) -> dao.getByTweetId("5550001", continuation)).get(0);
        assertArrayEquals(clip, Files.readAllBytes(Path.of(done.filePath)));
        // A finished download leaves downloadStatus at 3 in every success case here.
        assertEquals(3, done.downloadStatus);
        assertEquals(clip.length, done.currentBytes);
        assertEquals(clip.length, done.totalBytes);
        // The server writes 4096-byte pieces with 20 ms pauses, which gives the polling loop time
        // to catch a snapshot partway through.
        assertTrue("progress of the download seen: " + seen,
                seen.stream().anyMatch(p -> p.id == done.id && p.currentBytes > 0 && p.totalBytes > 0));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(done.filePath));
        // The foreground notification's channel shows it, silently.
        assertEquals(NotificationManager.IMPORTANCE_LOW,
                app.getSystemService(NotificationManager.class).getNotificationChannel(app.getPackageName()).getImportance());

        // A ws: link is fetched over http.
        Post ws = add(base.replace("http:", "ws:") + "/clip.mp4", "ws.mp4", false);
        // Only the scheme changes, and the file must still arrive byte for byte.
        assertEquals(WorkInfo.State.SUCCEEDED, download(ws.id, new ArrayList<>()).getState());
        assertArrayEquals(clip, Files.readAllBytes(Path.of(ws.filePath)));
    }

    @Test
    public void resumesAHalfWrittenFile() throws Exception {
        // The first path answers Range with 206 from the offset, and the second sends the whole
        // file with 200. Both must end equal to clip, so in the second case the half already
        // written can't simply have the full body appended to it.
        for (String link : new String[]{"/clip.mp4", "/norange/clip.mp4"}) {
            // "/norange/clip.mp4" becomes the file name "_norange_clip.mp4", so the two runs don't
            // share a file.
            Post post = add(base + link, link.replace('/', '_'), false);
            // Writes the first clip.length / 2 bytes (integer division) as an interrupted download
            // would leave them.
            Files.write(Path.of(post.filePath), Arrays.copyOf(clip, clip.length / 2));
            assertEquals(link, WorkInfo.State.SUCCEEDED, download(post.id, new ArrayList<>()).getState());
            assertArrayEquals(link, clip, Files.readAllBytes(Path.of(post.filePath)));
            assertEquals(link, 3, row(post.id).downloadStatus);
        }
    }

    @Test
    public void remuxesAnHlsMasterPlaylistIntoAPlayableMp4() throws Exception {
        Post post = add(base + "/master.m3u8", "hls.mp4", false);
        assertEquals(WorkInfo.State.SUCCEEDED, download(post.id, new ArrayList<>()).getState());
        Post done = row(post.id);
        assertEquals(3, done.downloadStatus);
        // After remuxing, totalBytes must match the size of the mp4 on disk.
        assertEquals(new File(post.filePath).length(), done.totalBytes);
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_name:format=format_name,duration",
                "-of", "default=noprint_wrappers=1", post.filePath).redirectErrorStream(true).start();
        String streams = new String(probe.getInputStream().readAllBytes());
        assertEquals(0, probe.waitFor());
        assertTrue(streams, streams.contains("codec_name=h264") && streams.contains("codec_name=aac") && streams.contains("mp4"));
        // (?s) lets . cross lines, and the greedy leading .* makes the capture the last duration=
        // value printed.
        double seconds = Double.parseDouble(streams.replaceAll("(?s).*duration=([0-9.]+).*", "$1"));
        assertTrue(streams, seconds > 1.5 && seconds < 2.5);
    }

    @Test
    public void convertsAGifPostIntoAGif() throws Exception {
        Post post = add(base + "/clip.mp4", "gif.mp4", true);
        assertEquals(WorkInfo.State.SUCCEEDED, download(post.id, new ArrayList<>()).getState());
        Post done = row(post.id);
        assertEquals(3, done.downloadStatus);
        assertEquals("gif.gif", done.fileName);
        assertEquals(post.filePath.replace(".mp4", ".gif"), done.filePath);
        // The mp4 fetched for conversion must not be left beside the gif.
        assertFalse(new File(post.filePath).exists());
        byte[] gif = Files.readAllBytes(Path.of(done.filePath));
        assertEquals("GIF89a", new String(gif, 0, 6));
        assertEquals(gif.length, done.totalBytes);
        assertEquals(gif.length, done.currentBytes);
    }

    @Test
    public void aDeadLinkEndsWithStatus2() throws Exception {
        // No such file under the media root, so the server answers 404.
        Post post = add(base + "/gone.mp4", "gone.mp4", false);
        assertEquals(WorkInfo.State.FAILED, download(post.id, new ArrayList<>()).getState());
        assertEquals(2, row(post.id).downloadStatus);
        assertFalse(new File(post.filePath).exists());
    }

    /** A download row as the repository adds it for a variant: not started, with its file to come. */
    private Post add(String url, String fileName, boolean isGif) throws Exception {
        String path = downloads.resolve(fileName).toString();
        Post post = new Post(0L, "1234", "bob", "Bob", "", "caption", "", url, 2000L, 0L, 160, 120, fileName, path, "",
                isGif, false, false, 0L, -1, System.currentTimeMillis());
        long id = WorkSupport.<Long>blocking((scope, continuation) -> dao.insert(post, continuation));
        return row(id);
    }

    private Post row(long id) throws Exception {
        // Fetches one row by id; get(0) throws if the row is gone.
        List<Post> rows = WorkSupport.blocking((scope, continuation) -> dao.getByIds(new long[]{id}, continuation));
        return rows.get(0);
    }

    /** Queues the worker as DownloadViewModel.enqueueDownload does and waits for it, keeping each progress seen. */
    private WorkInfo download(long id, List<Progress> seen) throws Exception {
        // Same tag and input key as the app, with expedited work falling back to ordinary work
        // when out of quota.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .addTag("tag_output")
                .setInputData(new Data.Builder().putLong("arg_id", id).build())
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build();
        WorkManager workManager = WorkManager.getInstance(app);
        workManager.enqueue(request);
        // The single WorkInfo is wrapped in a list to fit await.
        return WorkSupport.await(() -> List.of(workManager.getWorkInfoById(request.getId()).get()), infos -> keepProgress(infos, seen)).get(0);
    }

    /** Progress as the home screen reads it (WorkInfoProcessor): Gson over arg_progress. */
    private static void keepProgress(List<WorkInfo> infos, List<Progress> seen) {
        // Runs on every poll, so the same progress can be added more than once; works that have
        // published no arg_progress are skipped.
        for (WorkInfo info : infos) {
            String json = info.getProgress().getString("arg_progress");
            if (json != null) seen.add(new Gson().fromJson(json, Progress.class));
        }
    }
}
