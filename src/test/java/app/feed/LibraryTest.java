/*
 * Robolectric tests that drive the library screen from MainActivity and check it against rows
 * seeded straight into the database. Each test starts from the same state: setUp clears what
 * earlier tests left, installs a synchronous WorkManager, resets the view mode to list rows and
 * inserts seven posts through the DAO. The helpers click views and then wait through
 * LibrarySupport.waitFor, which idles the main looper until a condition holds. Results are checked
 * in three places: the adapters' current lists, the intents recorded by the shadow activity, and
 * the rows read back by id. Only tearDown's reset keeps one test's database, preferences and
 * WorkManager from reaching the next.
 */
package app.feed;

import static app.feed.LibrarySupport.child;
import static app.feed.LibrarySupport.click;
import static app.feed.LibrarySupport.find;
import static app.feed.LibrarySupport.ids;
import static app.feed.LibrarySupport.insert;
import static app.feed.LibrarySupport.post;
import static app.feed.LibrarySupport.shown;
import static app.feed.LibrarySupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkManager;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.download2.MediaOptionsSheet;
import app.download2.PostActionDialogFragment;
import app.home.FeedAdapter;
import app.home.ImageGridAdapter;
import app.home.TweetListAdapter;
import app.media.Post;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import tweeter.gif.twittervideodownloader.App;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;
import tweeter.gif.twittervideodownloader.ui.player.PlayerActivity;
import ui.filebrowser.FileAdapter;

/**
 * The library: opened from the home screen's two load-more buttons, its pages show the database's posts
 * in the order of its queries, each item action does its job, the private library shows only private posts, the
 * "add to private" sheet moves a post into private, and the list/grid switch is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Fields are rebuilt by setUp before every test, so each test sees fresh post ids from its own
     * inserts.
     */
    private App app;
    private File folder;
    /**
     * The seeded posts as the DAO returns them, with their generated ids, so assertions can
     * compare ids.
     */
    private Post oldVideo;
    private Post newVideo;
    private Post privateVideo;
    private Post oldBookmark;
    private Post newBookmark;
    private Post privateBookmark;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        LibrarySupport.reset(); // what earlier test classes left: their database rows, their Pref
        // This must run after reset, because reset nulls WorkManagerImpl's static instances; the
        // executor runs work inline, so enqueued downloads show up in getWorkInfosByTag without
        // extra waiting.
        LibrarySupport.initWorkManager(app);
        // The view mode lives in a DataStore that survives between tests, so each test forces list
        // rows; theListGridSwitch test asserts viewType 0 at first and relies on this.
        LibrarySupport.listRows(app);
        folder = new File(app.getExternalFilesDir(null), "TweeterDownloader");
        // mkdirs returns false when the folder already exists, so isDirectory keeps a second run
        // from failing.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        // Status 3 is what the finished videos use and -1 what the bookmarks use. The createTime
        // values (videos 10, 20, 30; bookmarks 100, 300, 200) are spread so that the expected
        // orders below depend on them.
        oldVideo = insert(app, post("1001", video("old.mp4"), false, false, 3, 10));
        oldBookmark = insert(app, post("2001", "", true, false, -1, 100));
        newVideo = insert(app, post("1002", video("new.mp4"), false, false, 3, 20));
        newBookmark = insert(app, post("2002", "", true, false, -1, 300));
        privateVideo = insert(app, post("1003", video("private.mp4"), false, true, 3, 30));
        privateBookmark = insert(app, post("2003", "", true, true, -1, 200));
        // An unfinished download with status 2 and createTime 40, the newest video. No expected
        // list contains it: the videos page expects two ids and the add-to-private sheet expects
        // three.
        insert(app, post("1004", video("unfinished.mp4"), false, false, 2, 40));
    }

    @After
    public void tearDown() {
        LibrarySupport.reset();
    }

    /**
     * Writes a small real file so the move into private has bytes to carry. The returned absolute
     * path also gives post() its file name: for "/…/old.mp4" it takes the text after the last '/',
     * which is "old.mp4".
     */
    private String video(String name) throws Exception {
        File file = new File(folder, name);
        Files.write(file.toPath(), ("video " + name).getBytes());
        return file.getAbsolutePath();
    }

    private MainActivity start() {
        // setup() drives the activity through create, start and resume; the intents it started on
        // the way are cleared so getNextStartedActivity later returns only what the test's clicks
        // started.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /**
     * shown checks only the top added fragment, so this waits until the library is on top, not
     * merely added.
     */
    private LibraryFragment open(MainActivity activity, int button) {
        click(activity.findViewById(button));
        waitFor("the library is shown", () -> shown(activity, LibraryFragment.class) != null);
        return shown(activity, LibraryFragment.class);
    }

    /**
     * The page counts as ready only once its adapter exists and the RecyclerView has at least one
     * laid-out child, so this helper suits pages that have rows; an empty page would time out
     * after 20 seconds.
     */
    private static VideoFeedFragment videos(LibraryFragment library) {
        waitFor("the videos page lists", () -> {
            VideoFeedFragment page = child(library, VideoFeedFragment.class);
            return page != null && page.adapter != null && ((RecyclerView) page.binding.recyclerView).getChildCount() > 0;
        });
        return child(library, VideoFeedFragment.class);
    }

    private static GridFeedFragment bookmarks(LibraryFragment library) {
        waitFor("the bookmarks page lists", () -> {
            GridFeedFragment page = child(library, GridFeedFragment.class);
            return page != null && page.adapter != null && ((RecyclerView) page.binding.recyclerView).getChildCount() > 0;
        });
        return child(library, GridFeedFragment.class);
    }

    /**
     * The tests treat pager item 0 as the videos page and item 1 as the bookmarks page.
     */
    private static int page(LibraryFragment library) {
        return ((ViewPager2) library.binding.vpPrivate).getCurrentItem();
    }

    /**
     * performIdentifierAction returns false when no menu item has that id or nothing handles it,
     * so the assertion catches a missing action.
     */
    private static void menu(LibraryFragment library, int item) {
        assertTrue(((MaterialToolbar) library.binding.toolbar).getMenu().performIdentifierAction(item, 0));
    }

    /**
     * A holder exists only for a laid-out row, so the list scrolls first and waitFor idles the
     * looper until layout has run.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position + " shown", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Waits until the top fragment is no longer a LibraryFragment, so the next open() cannot find
     * the old one.
     */
    private void back(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor("the library is closed", () -> shown(activity, LibraryFragment.class) == null);
    }

    @Test
    public void loadMoreButtonsOpenTheVideosAndTheBookmarksInTheQueriesOrder() {
        MainActivity activity = start();

        LibraryFragment library = open(activity, R.id.btnLoadMoreRecent);
        waitFor("the videos page", () -> page(library) == 0);
        // Expected order is newer createTime first: newVideo (20) before oldVideo (10). The
        // private video and the unfinished one are absent.
        assertEquals(Arrays.asList(newVideo.id, oldVideo.id), ids(videos(library).adapter.getCurrentList()));
        assertEquals("public videos", ((MaterialToolbar) library.binding.toolbar).getTitle().toString(),
                app.getString(R.string.library_videos));
        // The public library hides nav_add; the private test below uses the same item to open the
        // sheet.
        assertFalse("adding to private is for the private library",
                ((MaterialToolbar) library.binding.toolbar).getMenu().findItem(R.id.nav_add).isVisible());
        back(activity);

        LibraryFragment bookmarksLibrary = open(activity, R.id.btnLoadMoreBookmark);
        waitFor("the bookmarks page", () -> page(bookmarksLibrary) == 1);
        // newBookmark (300) before oldBookmark (100); privateBookmark (200) would fall between
        // them if private posts were listed.
        assertEquals(Arrays.asList(newBookmark.id, oldBookmark.id), ids(bookmarks(bookmarksLibrary).adapter.getCurrentList()));

        // the bottom navigation switches pages
        bookmarksLibrary.getView().findViewById(R.id.nav_videos).performClick();
        // The same library switches pages through the bottom navigation, and the videos page still
        // lists in the same order.
        waitFor("back on the videos", () -> page(bookmarksLibrary) == 0);
        assertEquals(Arrays.asList(newVideo.id, oldVideo.id), ids(videos(bookmarksLibrary).adapter.getCurrentList()));
    }

    @Test
    public void itemActionsOfTheVideosPage() throws Exception {
        MainActivity activity = start();
        LibraryFragment library = open(activity, R.id.btnLoadMoreRecent);
        RecyclerView list = (RecyclerView) videos(library).binding.recyclerView;

        // list rows: the row plays, "more" opens the post's sheet
        click(row(list, 0));
        // getNextStartedActivity pops the oldest recorded intent, so each check consumes the
        // intent of the click just before it.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(newVideo.id, player.getLongExtra("arg_id", -1));
        // Each default is the opposite of the expected value, so a missing extra fails the
        // assertion.
        assertFalse(player.getBooleanExtra("is_bookmark", true));
        assertFalse(player.getBooleanExtra("is_private", true));

        click(find(row(list, 1), R.id.btnMore));
        // The sheet is found by its "ActionDialog" tag, and the selection travels through the
        // activity's view model, not the sheet's arguments.
        waitFor("the post's sheet", () -> activity.getSupportFragmentManager().findFragmentByTag("ActionDialog") instanceof MediaOptionsSheet);
        assertEquals(Long.valueOf(oldVideo.id), activity.getViewModel().getSelectedPostId().getValue());
        ((MediaOptionsSheet) activity.getSupportFragmentManager().findFragmentByTag("ActionDialog")).dismiss();

        // cards: share hands the file to the media scanner for the chooser, "retweet" opens the tweet
        menu(library, R.id.nav_view_mode);
        // The wait covers both the adapter's viewType flag and a holder of the card class, so the
        // clicks below hit a card.
        waitFor("cards", () -> videos(library).adapter.viewType == 1 && list.findViewHolderForAdapterPosition(0) instanceof FeedAdapter.VideoViewHolder);
        click(find(row(list, 0), R.id.btnShare));
        // Share is checked through the paths recorded by ShadowMediaScannerConnection, not through
        // a started intent.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(newVideo.filePath));
        click(find(row(list, 0), R.id.btnRetweet));
        Intent tweet = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        // The status link is built from the tweet string "1002" of newVideo.
        assertEquals("https://twitter.com/i/status/1002", tweet.getDataString());
        click(find(row(list, 1), R.id.btnPlay));
        assertEquals(oldVideo.id, shadowOf(activity).getNextStartedActivity().getLongExtra("arg_id", -1));

        // taps on a card or a row whose post is being removed are ignored
        tapRemoved(activity, list, 1, oldVideo, R.id.btnPlay, R.id.btnMore);
        menu(library, R.id.nav_view_mode);
        waitFor("list rows", () -> list.findViewHolderForAdapterPosition(0) instanceof FeedAdapter.ListViewHolder);
        tapRemoved(activity, list, 0, newVideo, R.id.btnMore);
    }

    /**
     * Keeps a row's view, deletes its post through the DAO, waits until the adapter's list no
     * longer holds the id, then clicks the stale view and the given buttons; no activity may
     * start. Sheets are not checked here.
     */
    private void tapRemoved(MainActivity activity, RecyclerView list, int position, Post post, int... buttons) throws Exception {
        View removed = row(list, position);
        // runBlocking makes the delete finish before the wait starts, so the wait covers only the
        // list update.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> app.getRepository().dao.delete(post, continuation));
        waitFor("the row is removed", () -> !ids(((FeedAdapter) list.getAdapter()).getCurrentList()).contains(post.id));
        removed.performClick();
        for (int button : buttons) removed.findViewById(button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void itemActionsOfTheBookmarksPage() throws Exception {
        MainActivity activity = start();
        LibraryFragment library = open(activity, R.id.btnLoadMoreBookmark);
        RecyclerView list = (RecyclerView) bookmarks(library).binding.recyclerView;

        click(row(list, 0));
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(newBookmark.id, player.getLongExtra("arg_id", -1));
        assertTrue(player.getBooleanExtra("is_bookmark", false));
        assertFalse(player.getBooleanExtra("is_private", true));

        click(find(row(list, 1), R.id.btnMore));
        // Bookmarks use a different sheet class and the "ActionBookmarkDialog" tag, with the
        // selection again in the view model.
        waitFor("the bookmark's sheet", () -> activity.getSupportFragmentManager().findFragmentByTag("ActionBookmarkDialog") instanceof PostActionDialogFragment);
        assertEquals(Long.valueOf(oldBookmark.id), activity.getViewModel().getSelectedPostId().getValue());
        ((PostActionDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ActionBookmarkDialog")).dismiss();

        menu(library, R.id.nav_view_mode);
        // Bookmark cards use TweetListAdapter's holder, not FeedAdapter's.
        waitFor("cards", () -> bookmarks(library).adapter.viewType == 1 && list.findViewHolderForAdapterPosition(0) instanceof TweetListAdapter.TweetViewHolder);

        click(find(row(list, 0), R.id.btnShare));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser, so the real share intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected text is a newline followed by the tweet string "2002".
        assertEquals("\n2002", share.getStringExtra(Intent.EXTRA_TEXT));

        click(find(row(list, 0), R.id.btnTweet));
        assertEquals("https://twitter.com/i/status/2002", shadowOf(activity).getNextStartedActivity().getDataString());

        // download: the bookmark gets a file and a download work
        click(find(row(list, 1), R.id.btnDownload));
        // getWorkInfosByTag returns a future; any failure of get becomes an AssertionError, so the
        // test stops instead of looping until the timeout.
        waitFor("the bookmark's download is queued", () -> {
            try {
                return !WorkManager.getInstance(app).getWorkInfosByTag("tag_output").get().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // post() gave each bookmark an empty filePath, so a non-empty one shows the download
        // assigned a file.
        assertFalse(LibrarySupport.byId(app, oldBookmark.id).filePath.isEmpty());
    }

    @Test
    public void thePrivateLibraryShowsOnlyPrivatePostsAndTheSheetMovesOneIntoPrivate() throws Exception {
        MainActivity activity = start();
        // The private library is shown through showFragment and the fragment's factory, not
        // through a home button.
        activity.showFragment(LibraryFragment.LibraryFragmentFactory.newInstance$default(true, false, 2));
        waitFor("the private library", () -> shown(activity, LibraryFragment.class) != null);
        LibraryFragment library = shown(activity, LibraryFragment.class);
        // Only the private video is listed; the two public finished videos are left out.
        assertEquals(Arrays.asList(privateVideo.id), ids(videos(library).adapter.getCurrentList()));

        // the private bookmarks reach the player flagged private
        menu(library, R.id.nav_view_mode);
        library.getView().findViewById(R.id.nav_bookmarks).performClick();
        RecyclerView bookmarkList = (RecyclerView) bookmarks(library).binding.recyclerView;
        assertEquals(Arrays.asList(privateBookmark.id), ids(bookmarks(library).adapter.getCurrentList()));
        click(row(bookmarkList, 0));
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(privateBookmark.id, player.getLongExtra("arg_id", -1));
        assertTrue(player.getBooleanExtra("is_bookmark", false));
        assertTrue(player.getBooleanExtra("is_private", false));

        // "add to private" on the videos page: every finished video, the private one marked
        library.getView().findViewById(R.id.nav_videos).performClick();
        menu(library, R.id.nav_add);
        // The wait also covers the grid's list reaching three items, so the order assertion below
        // never sees a partly loaded list.
        waitFor("the add-to-private sheet", () -> child(library, LibraryBottomSheet.class) != null
                && ((PostGridAdapter) child(library, LibraryBottomSheet.class).adapter.getValue()).getCurrentList().size() == 3);
        LibraryBottomSheet sheet = child(library, LibraryBottomSheet.class);
        PostGridAdapter grid = (PostGridAdapter) sheet.adapter.getValue();
        // Every finished video, private or not, newest first: privateVideo (30), newVideo (20),
        // oldVideo (10). The unfinished one (40) is left out.
        assertEquals(Arrays.asList(privateVideo.id, newVideo.id, oldVideo.id), ids(grid.getCurrentList()));
        assertEquals(app.getString(R.string.add_to_private), sheet.binding.tvTitle.getText().toString());
        RecyclerView gridList = sheet.binding.rvAllVideo;
        waitFor("the grid is laid out", () -> gridList.findViewHolderForAdapterPosition(2) != null);
        // The select overlay marks the video that is already private (position 0) and stays hidden
        // on the public old video (position 2).
        assertEquals(View.VISIBLE, gridList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flSelect).getVisibility());
        assertEquals(View.GONE, gridList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.flSelect).getVisibility());

        // a tap moves the old video into private: its file into the app's private folder, its flag set
        click(gridList.findViewHolderForAdapterPosition(2).itemView);
        waitFor("the video is private", () -> {
            try {
                return LibrarySupport.byId(app, oldVideo.id).isPrivate;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        Post moved = LibrarySupport.byId(app, oldVideo.id);
        // The file keeps its name, "old.mp4", and lands under a "videos" folder in the app's
        // internal files directory.
        File privateFile = new File(new File(app.getFilesDir(), "videos"), "old.mp4");
        assertTrue("moved into " + privateFile, privateFile.isFile());
        assertFalse("gone from " + oldVideo.filePath, new File(oldVideo.filePath).exists());
        // Both sides go through getAbsolutePath so the two path strings are compared in the same
        // form.
        assertEquals(privateFile.getAbsolutePath(), new File(moved.getPath()).getAbsolutePath());
        waitFor("the private videos page lists it", () -> ids(videos(library).adapter.getCurrentList()).contains(oldVideo.id));
        // The moved video joins the private page after privateVideo, following createTime 30
        // before 10.
        assertEquals(Arrays.asList(privateVideo.id, oldVideo.id), ids(videos(library).adapter.getCurrentList()));
        click(sheet.binding.btnDone);
        waitFor("the sheet is closed", () -> child(library, LibraryBottomSheet.class) == null);
    }

    @Test
    public void aTapOnARowWithNoPositionDoesNothing() {
        MainActivity activity = start();
        LibraryFragment library = open(activity, R.id.btnLoadMoreBookmark);
        RecyclerView list = (RecyclerView) bookmarks(library).binding.recyclerView;
        // A holder with no binding position, as a row is while its removal runs.
        View row = bookmarks(library).adapter.onCreateViewHolder(list, 0).itemView;
        row.performClick();
        row.findViewById(R.id.btnMore).performClick();
        menu(library, R.id.nav_view_mode);
        waitFor("cards", () -> bookmarks(library).adapter.viewType == 1);
        View card = bookmarks(library).adapter.onCreateViewHolder(list, 1).itemView;
        card.performClick();
        for (int button : new int[]{R.id.btnDownload, R.id.btnMore, R.id.btnTweet, R.id.btnShare}) card.findViewById(button).performClick();
        // The three other adapters are built with a null argument, and their fresh holders are
        // tapped the same way.
        new PostGridAdapter(null).onCreateViewHolder(list, 0).itemView.performClick();
        new ImageGridAdapter(null).onCreateViewHolder(list, 0).itemView.performClick();
        new FileAdapter(null).onCreateViewHolder(list, 0).itemView.performClick();
        // Only started activities are checked: none of the taps may launch anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theListGridSwitchIsKeptWhenTheLibraryOpensAgain() {
        MainActivity activity = start();
        LibraryFragment library = open(activity, R.id.btnLoadMoreRecent);
        RecyclerView list = (RecyclerView) videos(library).binding.recyclerView;
        assertEquals("list rows first", 0, videos(library).adapter.viewType);
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof FeedAdapter.ListViewHolder);

        menu(library, R.id.nav_view_mode);
        waitFor("cards", () -> list.findViewHolderForAdapterPosition(0) instanceof FeedAdapter.VideoViewHolder);
        back(activity);

        // The bookmarks page opens as cards although only the videos page was switched, so a
        // single view mode covers both pages and survives closing the library.
        LibraryFragment again = open(activity, R.id.btnLoadMoreBookmark);
        waitFor("the bookmarks as cards", () -> bookmarks(again).adapter.viewType == 1);
        again.getView().findViewById(R.id.nav_videos).performClick();
        waitFor("the videos as cards", () -> videos(again).adapter.viewType == 1
                && ((RecyclerView) videos(again).binding.recyclerView).findViewHolderForAdapterPosition(0) instanceof FeedAdapter.VideoViewHolder);

        // Switching back on the reopened library returns to list rows, so the toggle works in both
        // directions.
        menu(again, R.id.nav_view_mode);
        waitFor("list rows again", () -> videos(again).adapter.viewType == 0
                && ((RecyclerView) videos(again).binding.recyclerView).findViewHolderForAdapterPosition(0) instanceof FeedAdapter.ListViewHolder);
    }
}
