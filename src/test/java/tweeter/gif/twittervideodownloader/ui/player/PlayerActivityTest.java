/*
 * Robolectric tests that store posts through the app's DAO, open PlayerActivity with the same
 * openPlayer call the app makes, and check which posts the pager lists, which URI ExoPlayer is
 * given and what the current page's views show. Each test builds posts with post(), stores them
 * with insert() and opens the player with open(). open() calls settle(), which waits until the
 * view model's list arrives or the activity finishes, then lays out the window so the pager binds
 * a current holder. page() moves the pager and settles again. setUp and tearDown clear static
 * state so tests do not leak into each other.
 */
package tweeter.gif.twittervideodownloader.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.MediaItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.feed.LibrarySupport;
import app.media.Post;
import app.ui2.MediaActionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import tweeter.gif.twittervideodownloader.App;

/**
 * The player as MediaActionsKt.openPlayer starts it, over posts stored through the app's DAO.
 * No codec decodes video here: the media item handed to ExoPlayer and the player's state are checked.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * The Robolectric application, cast to App to reach its repository and its files folder.
     */
    private App app;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        // FileProvider keeps the roots of the first test's files folder; each test has its own.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void tearDown() {
        // LibrarySupport.reset runs after every test, so whatever it keeps across tests is cleared
        // before the next test starts.
        LibrarySupport.reset();
    }

    /** A post with id as its order key; a download's file is written unless missing. */
    private Post post(long id, boolean bookmark, boolean isPrivate, boolean missing) throws Exception {
        // Private posts live under files/videos and the others under files/Download; the tests
        // build their expected URIs from these paths.
        File dir = new File(app.getFilesDir(), isPrivate ? "videos" : "Download");
        dir.mkdirs();
        File file = new File(dir, "video" + id + ".mp4");
        // A bookmark has no local file, and missing=true records a path without writing the file,
        // which the error-path test relies on.
        if (!bookmark && !missing) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The content only has to exist on disk; nothing decodes it.
                out.write(new byte[]{0, 0, 0, 24});
            }
        }
        // A bookmark stores an empty path, so the player has to stream it from its url.
        String path = bookmark ? "" : file.getPath();
        // The path goes in the public slot (filePath) or the private slot (encryptPath), never
        // both. For example, post(2, false, false, false) gets filePath .../Download/video2.mp4,
        // an empty encryptPath and the status "987652". The last argument, id, is the order key.
        return new Post(id, "98765" + id, "user" + id, "User " + id, "", "Caption " + id, "",
                "https://video.example/" + id + ".mp4", 1000L, 4L, 0, 0, file.getName(),
                isPrivate ? "" : path, isPrivate ? path : "", false, bookmark, isPrivate, 4L,
                bookmark ? 0 : 3, id);
    }

    private void insert(Post... posts) throws Exception {
        for (Post post : posts) {
            // runBlocking drives the suspend DAO insert to completion, so each post is stored
            // before the next is inserted and before the player opens.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> app.getRepository().dao.insert(post, (Continuation) continuation));
        }
    }

    /** Opens the player as the app does, from another activity, and lets the list load. */
    private ActivityController<PlayerActivity> open(long id, boolean bookmark, boolean isPrivate) throws Exception {
        // A real started activity hosts the call, so the intent openPlayer starts is recorded by
        // its shadow.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MediaActionsKt.openPlayer(host, id, bookmark, isPrivate);
        // The intent is passed on unchanged, so PlayerActivity gets exactly the extras openPlayer
        // built from id, bookmark and isPrivate.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        settle(controller.get());
        return controller;
    }

    private void settle(PlayerActivity activity) throws Exception {
        // Waits at most 300 rounds of 10 ms (about 3 s). The loop stops early when the list
        // arrives, or when the activity finishes, as it does for an unknown id. The sleep gives
        // the database work off the main thread time to post its result.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.getViewModel().items.getValue() != null || activity.isFinishing()) {
                break;
            }
            Thread.sleep(10);
        }
        // Robolectric does not lay out views on its own. Measuring at 1080x1920 lets ViewPager2
        // bind its current page, so currentHolder is set.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void page(PlayerActivity activity, int index) throws Exception {
        // No smooth scroll, so the page changes at once instead of through an animation.
        activity.binding.viewPager.setCurrentItem(index, false);
        settle(activity);
    }

    private static Uri playing(PlayerActivity activity) {
        MediaItem item = activity.player.getCurrentMediaItem();
        // Null when nothing was handed to the player, as in the missing-file case.
        return item == null ? null : item.localConfiguration.uri;
    }

    private static List<Long> ids(PlayerActivity activity) {
        List<Long> ids = new ArrayList<>();
        // Kept in the adapter's order, which the tests compare with the newest-first ids.
        for (Post post : activity.getPagerAdapter().getCurrentList()) {
            ids.add(post.id);
        }
        return ids;
    }

    @Test
    public void opensOnTheDownloadedPostAndPagesThroughTheDownloads() throws Exception {
        Post first = post(1, false, false, false);
        Post second = post(2, false, false, false);
        Post third = post(3, false, false, false);
        // Post 4 (private) and post 5 (bookmark) are stored so the test can check that the
        // downloads list leaves them out.
        insert(first, second, third, post(4, false, true, false), post(5, true, false, false));

        PlayerActivity activity = open(2, false, false).get();

        // The public downloads, newest first; neither the private video nor the bookmark.
        assertEquals(List.of(3L, 2L, 1L), ids(activity));
        // Index 1, because post 2 is second in [3, 2, 1].
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertEquals(View.GONE, activity.binding.frame.getVisibility());
        PlayerPagerAdapter.PlayerHolder holder = activity.getPagerAdapter().currentHolder;
        assertEquals("Caption 2", holder.titleView.getText().toString());
        assertEquals(Uri.fromFile(new File(second.filePath)), playing(activity));
        assertTrue(activity.player.getPlayWhenReady());

        // Index 2 holds post 1, the oldest.
        page(activity, 2);
        assertEquals("Caption 1", activity.getPagerAdapter().currentHolder.titleView.getText().toString());
        assertEquals(Uri.fromFile(new File(first.filePath)), playing(activity));
    }

    @Test
    public void theExtrasPickTheBookmarksOrThePrivateVideos() throws Exception {
        Post privateOld = post(1, false, true, false);
        Post bookmarkOld = post(2, true, false, false);
        Post privateNew = post(3, false, true, false);
        Post bookmarkNew = post(4, true, false, false);
        // Post 5 is a public download, and post 6 is both a bookmark and private. Neither one may
        // show in either list.
        insert(privateOld, bookmarkOld, privateNew, bookmarkNew, post(5, false, false, false), post(6, true, true, false));

        PlayerActivity bookmarks = open(4, true, false).get();
        assertEquals(List.of(4L, 2L), ids(bookmarks));
        // A bookmark streams from its link; its thumbnail shows until the player is ready.
        assertEquals(Uri.parse(bookmarkNew.url), playing(bookmarks));
        assertEquals(View.VISIBLE, bookmarks.getPagerAdapter().currentHolder.thumbnailView.getVisibility());
        page(bookmarks, 1);
        assertEquals(Uri.parse(bookmarkOld.url), playing(bookmarks));

        // A second player, opened from a new host activity in the same test.
        PlayerActivity privates = open(3, false, true).get();
        assertEquals(List.of(3L, 1L), ids(privates));
        // A private video plays from its encryptPath.
        assertEquals(Uri.fromFile(new File(privateNew.encryptPath)), playing(privates));
        page(privates, 1);
        assertEquals(Uri.fromFile(new File(privateOld.encryptPath)), playing(privates));
    }

    @Test
    public void thePageAndPositionSurviveARecreate() throws Exception {
        Post first = post(1, false, false, false);
        insert(first, post(2, false, false, false), post(3, false, false, false));
        // Opens on post 3, at index 0; the next line pages to index 2, which is post 1.
        ActivityController<PlayerActivity> controller = open(3, false, false);
        page(controller.get(), 2);
        // With no codec the position is still reported, so 4000 ms can be checked after the
        // recreate.
        controller.get().player.seekTo(4_000L);

        controller.recreate();
        PlayerActivity activity = controller.get();
        // The recreated activity loads its list again, so it has to settle before the checks.
        settle(activity);

        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        assertEquals(Uri.fromFile(new File(first.filePath)), playing(activity));
        assertEquals(4_000L, activity.player.getCurrentPosition());
    }

    @Test
    public void aMissingFileOrPostTakesTheErrorPath() throws Exception {
        // Post 1 records a path but has no file; post 2 is complete.
        insert(post(1, false, false, true), post(2, false, false, false));

        PlayerActivity gone = open(1, false, false).get();
        assertEquals("The file of this video is gone.", ShadowToast.getTextOfLatestToast());
        assertNull(playing(gone));
        // The spinner is hidden and the activity stays open, so the other post can still be paged
        // to.
        assertEquals(View.GONE, gone.getPagerAdapter().currentHolder.loadingView.getVisibility());
        assertFalse(gone.isFinishing());

        // Id 7 was never inserted; settle returns because the activity is finishing.
        PlayerActivity unknown = open(7, false, false).get();
        assertEquals("This video is no longer in the list.", ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void thePageActionsShareAndOpenTheTweetAndProfile() throws Exception {
        Post video = post(1, false, false, false);
        Post privateVideo = post(2, false, true, false);
        // The second field is a link rather than a status number, and the record reuses post 1's
        // file. Its order key 3 makes it the newest, so it is at index 0.
        Post instagram = new Post(3, "https://www.instagram.com/p/abc/", "@insta", "Insta", "", "Caption 3", "",
                "https://video.example/3.mp4", 1000L, 4L, 0, 0, "video1.mp4", video.filePath, "", false, false,
                false, 4L, 3, 3);
        insert(video, privateVideo, instagram);
        PlayerActivity activity = open(1, false, false).get();
        PlayerPagerAdapter.PlayerHolder holder = activity.getPagerAdapter().currentHolder;

        holder.openLinkView.performClick();
        Intent tweet = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        // The status comes from the second field, "98765" + 1.
        assertEquals(Uri.parse("https://twitter.com/i/status/987651"), tweet.getData());

        holder.nameView.performClick();
        assertEquals(Uri.parse("https://twitter.com/user1"), shadowOf(activity).getNextStartedActivity().getData());

        // A public file is shared once the media scanner has it.
        holder.shareView.performClick();
        // The share click hands the file to the media scanner; the scan result is not awaited
        // here.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(video.filePath));

        page(activity, 0);
        activity.getPagerAdapter().currentHolder.nameView.performClick();
        // The "@insta" name opens the profile without its leading @.
        assertEquals(Uri.parse("https://www.instagram.com/insta"), shadowOf(activity).getNextStartedActivity().getData());

        // A private file goes through the FileProvider, to the Twitter app when it is installed.
        ComponentName twitter = new ComponentName("com.twitter.android", "com.twitter.android.StartActivity");
        // A launcher activity under com.twitter.android makes the package manager report that app
        // as installed.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(twitter);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(twitter, launcher);
        PlayerActivity privates = open(2, false, true).get();
        privates.getPagerAdapter().currentHolder.shareTwitterView.performClick();
        Intent sent = shadowOf(privates).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.twitter.android", sent.getPackage());
        // A content URI means the private file is shared through FileProvider and not as a file
        // path.
        assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void profileAndTweetLinksOpenNothingWhereNoAppViewsWebLinks() throws Exception {
        insert(post(1, false, false, false));
        PlayerActivity activity = open(1, false, false).get();
        // With checkActivities(true), starting an intent that no activity resolves throws. The
        // clicks must therefore handle that case without crashing or finishing.
        shadowOf(app).checkActivities(true);
        activity.getPagerAdapter().currentHolder.nameView.performClick();
        activity.getPagerAdapter().currentHolder.openLinkView.performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aTapOnThePageTogglesTheControlsAndTheAppBar() throws Exception {
        insert(post(1, false, false, false));
        PlayerActivity activity = open(1, false, false).get();
        PlayerPagerAdapter.PlayerHolder holder = activity.getPagerAdapter().currentHolder;
        // The starting state is read rather than assumed, so the test holds whichever way the
        // controls begin.
        boolean shown = holder.controlView.isFullyVisible();

        holder.itemView.performClick();
        assertEquals(!shown, activity.getPagerAdapter().controlsVisible);
        assertEquals(shown ? View.GONE : View.VISIBLE, activity.binding.appBar.getVisibility());
        // Lets any work posted by the first tap run before the second tap.
        settle(activity);
        holder.itemView.performClick();
        assertEquals(shown, activity.getPagerAdapter().controlsVisible);
        assertEquals(shown ? View.VISIBLE : View.GONE, activity.binding.appBar.getVisibility());
    }
}
