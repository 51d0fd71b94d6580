/*
 * Drives MainActivity under Robolectric to check how its pager's web pages and the log-out page
 * react to links, page script results and home buttons. setUp makes WorkManager run work on the
 * calling thread and starts a local HTTP server whose replies act as the media files that a test's
 * JSON-LD points to. The tests type links through submit, read what each WebView last loaded from
 * its shadow, and feed script results straight into LinkLoadCallback or IntroDialogCallback. The
 * download test then polls WorkManager for "tag_output" work and reads the saved posts from the
 * repository's DAO.
 */
package ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.home.DownloadViewModel;
import app.media.Post;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import tweeter.gif.twittervideodownloader.App;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

/** The pager's web pages and the log-out page: links reach their WebView, page results become downloads. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Loopback server that answers every path with 200 and the body "media of " plus the path, for
     * example "media of /one.mp4" for /one.mp4.
     */
    private HttpServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Runs each task on the thread that hands it over, so work runs as soon as it is enqueued
        // rather than on a background pool.
        Executor now = Runnable::run;
        Configuration configuration = new Configuration.Builder().setExecutor(now).setTaskExecutor(now)
                .setDefaultProcessName(context.getPackageName()).build();
        // Installed before the activity is built, so WorkManager.getInstance returns this instance
        // both in the app and in the tests.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        // Port 0 lets the system pick a free port, which the download test later reads back
        // through getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("media of " + exchange.getRequestURI().getPath()).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // setup() takes the activity to the resumed, visible state, and the idle() that follows
        // runs the main-looper tasks queued during that step, so the pager's fragments exist
        // before page() looks for them.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void tearDown() {
        // Takes the activity through the rest of its lifecycle before stopping the server, with no
        // delay, once each test ends.
        controller.pause().stop().destroy();
        server.stop(0);
    }

    /**
     * Runs every task queued on the main looper that is due now, so posted loads and fragment
     * changes finish before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of that type the activity's fragment manager holds; if there is
     * none, it throws AssertionError naming the class rather than returning null.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the pager");
    }

    /**
     * Enters the link the way a user would, through the URL field and the download button, then
     * idles so any load the click posted has happened.
     */
    private void submit(String link) {
        TextView field = activity.findViewById(R.id.tfUrl);
        field.setText(link);
        activity.findViewById(R.id.btnDownload).performClick();
        idle();
    }

    /**
     * Null when the WebView has never been asked to load a URL.
     */
    private static String loaded(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void tweetLinkLoadsInTheVideoPageAndAnotherLinkInTheBrowserPage() {
        String tweet = "https://twitter.com/someone/status/1234567890";
        submit(tweet);
        assertEquals(tweet, loaded(page(VideoFragment.class).binding.webView));
        assertEquals(tweet, page(VideoFragment.class).binding.title.getText().toString());
        // The browser page must stay untouched by a tweet link.
        assertNull(loaded(page(BrowserFragment.class).binding.webView));

        String post = "https://www.instagram.com/p/Cabc123/";
        submit(post);
        assertEquals(post, loaded(page(BrowserFragment.class).binding.webView));
        // The second link must not replace the tweet already loaded in the video page.
        assertEquals(tweet, loaded(page(VideoFragment.class).binding.webView));
    }

    @Test
    public void pageJsonLdWithTwoVideosEndsAsTwoPostsAndTwoDownloads() throws Exception {
        submit("https://www.instagram.com/p/Cabc123/");
        BrowserFragment browser = page(BrowserFragment.class);
        FragmentWebViewClient client = (FragmentWebViewClient) shadowOf(browser.binding.webView).getWebViewClient();
        // Points the JSON-LD's URLs at the local server so that the downloads can succeed without
        // outside hosts.
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // One article holding two video entries, each with its own contentUrl, thumbnail and size,
        // so a correct run ends with two downloads.
        String jsonLd = "[{\"articleBody\":\"Two clips\",\"author\":{\"alternateName\":\"poster\",\"image\":\"" + base
                + "/avatar.jpg\",\"name\":\"Poster\",\"url\":\"" + base + "/poster\"},\"image\":[],\"video\":["
                + "{\"contentUrl\":\"" + base + "/one.mp4\",\"height\":\"720\",\"thumbnailUrl\":\"" + base + "/one.jpg\",\"width\":\"1280\"},"
                + "{\"contentUrl\":\"" + base + "/two.mp4\",\"height\":\"480\",\"thumbnailUrl\":\"" + base + "/two.jpg\",\"width\":\"640\"}]}]";

        // A page with no result yet ("-1") starts nothing; the page's JSON-LD starts the job once.
        new LinkLoadCallback(client, browser).onReceiveValue("-1");
        assertFalse(client.pageBusy);
        new LinkLoadCallback(client, browser).onReceiveValue(jsonLd);
        new LinkLoadCallback(client, browser).onReceiveValue(jsonLd);
        // The second, identical result arrives while the page is already busy; the assertion that
        // there are exactly two works, below, shows it added none.
        assertTrue(client.pageBusy);

        WorkManager workManager = WorkManager.getInstance(activity);
        List<WorkInfo> works = new ArrayList<>();
        // Polls for up to 60 seconds, idling the main looper each round so anything the work posts
        // there can run, and stops as soon as there are two works and both are finished.
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            idle();
            works = workManager.getWorkInfosByTag("tag_output").get();
            if (works.size() == 2 && works.stream().allMatch(w -> w.getState().isFinished())) break;
            Thread.sleep(20);
        }
        // Two works, one per video; a repeated start would leave more.
        assertEquals(2, works.size());
        for (WorkInfo work : works) assertEquals(WorkInfo.State.SUCCEEDED, work.getState());

        List<Post> posts = finishedDownloads();
        assertEquals(2, posts.size());
        List<String> urls = new ArrayList<>();
        for (Post post : posts) urls.add(post.url);
        assertTrue(urls.contains(base + "/one.mp4"));
        assertTrue(urls.contains(base + "/two.mp4"));
    }

    @Test
    public void pageJsonLdWithoutArticlesOrNotJsonTellsNoVideoFound() throws Exception {
        submit("https://www.instagram.com/p/Cabc123/");
        BrowserFragment browser = page(BrowserFragment.class);
        FragmentWebViewClient client = (FragmentWebViewClient) shadowOf(browser.binding.webView).getWebViewClient();
        DownloadViewModel viewModel = activity.getViewModel();
        for (String result : new String[] {"[]", "{not json"}) {
            // Reset before each result, so the assertion below can only pass if this result set
            // the message again.
            viewModel.getErrorMessage().setValue(R.string.done);
            new LinkLoadCallback(client, browser).onReceiveValue(result);
            idle();
            assertEquals(Integer.valueOf(R.string.no_video_found), viewModel.getErrorMessage().getValue());
        }
        // Neither result may enqueue any download work.
        assertEquals(0, WorkManager.getInstance(activity).getWorkInfosByTag("tag_output").get().size());
    }

    /**
     * Calls the DAO's getPending suspend function from Java by passing runBlocking a raw Function2
     * that hands its continuation straight through; the unchecked cast trusts that the result is a
     * list of Post.
     */
    @SuppressWarnings("unchecked")
    private List<Post> finishedDownloads() throws InterruptedException {
        App app = (App) activity.getApplication();
        return (List<Post>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (Function2) (scope, continuation) -> app.getRepository().dao.getPending((kotlin.coroutines.Continuation) continuation));
    }

    @Test
    public void logOutPageLoadsAndItsHomeButtonClosesIt() {
        // The log-out menu item must put LogoutFragment into the fcv container; its button must
        // then remove it and leave the pager on page 0.
        shadowOf(activity).clickMenuItem(R.id.action_log_out);
        idle();
        LogoutFragment logout = (LogoutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fcv);
        assertEquals("https://twitter.com/logout", loaded(logout.binding.webView));

        logout.binding.button.performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fcv));
        assertEquals(0, activity.binding.viewPager2.getCurrentItem());
    }

    @Test
    public void homeButtonsOfTheWebPagesReturnToTheHomePage() {
        // smoothScroll false makes the page change immediate, so no idle is needed before the
        // click.
        activity.binding.viewPager2.setCurrentItem(1, false);
        page(VideoFragment.class).binding.button.performClick();
        assertEquals(0, activity.binding.viewPager2.getCurrentItem());

        activity.binding.viewPager2.setCurrentItem(2, false);
        page(BrowserFragment.class).binding.button.performClick();
        assertEquals(0, activity.binding.viewPager2.getCurrentItem());
    }

    @Test
    public void webViewCallbacksAfterThePagesViewsAreGoneAreSkipped() {
        // Fragments, views and clients are captured before recreate; afterwards the old fragments'
        // bindings are null, and the test passes only if each later callback runs without
        // throwing.
        VideoFragment video = page(VideoFragment.class);
        BrowserFragment browser = page(BrowserFragment.class);
        WebView videoView = video.binding.webView;
        WebView browserView = browser.binding.webView;
        MainWebViewClient videoClient = (MainWebViewClient) shadowOf(videoView).getWebViewClient();
        FragmentWebViewClient browserClient = (FragmentWebViewClient) shadowOf(browserView).getWebViewClient();
        controller.recreate();
        activity = controller.get();
        assertNull(video.binding);

        // A video-host MP4 URL, the kind of resource these clients are asked to handle when a page
        // loads.
        String url = "https://video.twimg.com/ext_tw_video/1/pu/vid/720x1280/a.mp4";
        videoClient.onPageStarted(videoView, url, null);
        videoClient.onLoadResource(videoView, url);
        browserClient.onPageStarted(browserView, url, null);
        browserClient.onLoadResource(browserView, url);
        new LinkLoadCallback(browserClient, browser).onReceiveValue("[]");
    }

    @Test
    public void pageScriptResultOpensTheVideoPageAndItsIntro() {
        VideoFragment video = page(VideoFragment.class);
        // A "-1" result must leave the pager off page 1, and "1" must switch to it and add the
        // dialog tagged IntroDialogFragment.
        new IntroDialogCallback(video).onReceiveValue("-1");
        idle();
        assertNotEquals(1, activity.binding.viewPager2.getCurrentItem());

        new IntroDialogCallback(video).onReceiveValue("1");
        idle();
        assertEquals(1, activity.binding.viewPager2.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("IntroDialogFragment") != null);
    }
}
