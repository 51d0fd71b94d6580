package app.feed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import app.download.query.TweetDao;
import app.media.Post;
import com.itsxtt.patternlock.PatternLockView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.robolectric.util.ReflectionHelpers;
import tweeter.gif.twittervideodownloader.component.BillingDataSource;
import tweeter.gif.twittervideodownloader.data.local.MyDatabase;
import tweeter.gif.twittervideodownloader.pref.Pref;
import tweeter.gif.twittervideodownloader.App;

/** What the library and pattern tests share: the database, the main looper, fragments and views, drawing a pattern. */
public final class LibrarySupport {
    private LibrarySupport() {
    }

    /** WorkManager with a synchronous executor, as work-testing sets it up. */
    public static void initWorkManager(App app) {
        // One inline executor serves both the work and the task executor, so enqueued work runs on
        // the calling thread and tests need no waiting on background work.
        Executor now = Runnable::run;
        Configuration configuration = new Configuration.Builder().setExecutor(now).setTaskExecutor(now).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    /** Starts a test from the defaults: list rows (the view mode lives in a DataStore that outlives a test). */
    public static void listRows(App app) throws InterruptedException {
        // The new mode may not be readable yet when this returns, so the loop below keeps reading
        // the flow's first value until it reads 0.
        app.getPreferencesRepository().setViewMode(0);
        long end = System.currentTimeMillis() + 10_000;
        while ((Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(app.getPreferencesRepository().getViewMode(), continuation)) != 0) {
            // Fails after about 10 s of reads that are not 0, with 10 ms between reads.
            assertTrue("the view mode is reset", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Drops what outlives a test: the database, billing and WorkManager singletons, the stored preferences. */
    public static void reset() {
        // Closed before it is dropped, so the next test opens a new database instead of reusing
        // rows or a connection left by this one.
        if (MyDatabase.instance != null) MyDatabase.instance.close();
        MyDatabase.instance = null;
        BillingDataSource.instance = null;
        Pref.instance.clear();
        // Both statics go, so the next WorkManager lookup cannot return this test's instance. The
        // names must match WorkManagerImpl's own fields, or setStaticField fails.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    }

    /** Stores a post through the app's DAO; returns it with its new id. */
    public static Post insert(App app, Post post) throws InterruptedException {
        TweetDao dao = app.getRepository().dao;
        // runBlocking holds the test thread until the suspending insert returns the new row id,
        // boxed as a Long.
        long id = (Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dao.insert(post, continuation));
        // Read back, so the caller gets the stored row with its id instead of the id-0 post it
        // passed in.
        return byId(app, id);
    }

    public static Post byId(App app, long id) throws InterruptedException {
        TweetDao dao = app.getRepository().dao;
        @SuppressWarnings("unchecked")
        List<Post> found = (List<Post>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> dao.getByIds(new long[] {id}, continuation));
        // Null when no row has this id.
        return found.isEmpty() ? null : found.get(0);
    }

    /** A finished download (a video) or a bookmark, public or private. */
    public static Post post(String tweet, String filePath, boolean bookmark, boolean isPrivate, int downloadStatus, long createTime) {
        // The name is what follows the last '/': "/x/y/old.mp4" gives "old.mp4". A path with no
        // '/' is kept whole, and an empty path, as a bookmark has, gives an empty name.
        String name = filePath.isEmpty() ? "" : filePath.substring(filePath.lastIndexOf('/') + 1);
        return new Post(0, tweet, "user", "User", "", "caption " + tweet, "", "https://video.example/" + tweet + ".mp4", 1000, 10,
                320, 240, name, filePath, "", false, bookmark, isPrivate, 0, downloadStatus, createTime);
    }

    /** Lets the main looper (and the database's threads) run until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Idling on every round runs what the background threads posted to the main thread
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Checked after the condition, so a condition that holds on the last round still
            // passes. The limit is 20 s.
            assertTrue("timed out waiting for: " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // BooleanSupplier callers cannot take a checked exception, so an interrupt fails
                // the test instead.
                throw new AssertionError(e);
            }
        }
    }

    /** The fragment of this type on top of the activity's back stack, or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The top is the last fragment in the list, and the search stops at the first added one.
        // If that fragment is of another type, the result is null and lower fragments are not
        // searched.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isAdded()) return type.isInstance(fragments.get(i)) ? type.cast(fragments.get(i)) : null;
        }
        return null;
    }

    /** The child fragment of this type among a fragment's children (a pager page), or null. */
    public static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            // A page whose view is not created yet is not returned.
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        return null;
    }

    public static List<Long> ids(List<Post> posts) {
        List<Long> ids = new ArrayList<>();
        for (Post post : posts) ids.add(post.id);
        return ids;
    }

    public static void click(View view) {
        // isShown needs the view and all its ancestors visible and attached, so a click cannot
        // reach a hidden view.
        assertTrue("clickable view shown: " + view, view.isShown());
        view.performClick();
    }

    /** Draws a pattern on the view: a touch on the first cell's dot, a drag over the others, a release. */
    public static void draw(PatternLockView view, int... cells) {
        assertTrue("the pattern view is laid out", view.getWidth() > 0 && view.getHeight() > 0);
        long time = 0;
        float x = 0;
        float y = 0;
        for (int i = 0; i < cells.length; i++) {
            // Cells 0 to 8 run row by row over a 3×3 grid, and each touch lands at a cell's
            // center. Cell 5 on a 300×300 view is column 2, row 1, so x = 250 and y = 150.
            x = (cells[i] % 3 + 0.5f) * view.getWidth() / 3f;
            y = (cells[i] / 3 + 0.5f) * view.getHeight() / 3f;
            // Event times rise by 10 ms each. The first cell sends DOWN and every later cell sends
            // MOVE.
            view.dispatchTouchEvent(MotionEvent.obtain(0, time += 10, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The release comes at the last cell's point. With no cells, only an UP at (0, 0) is sent.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the view's posted callbacks run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under the root with this id that is shown. */
    public static View find(View root, int id) {
        // The search is depth-first, parent before children. isShown is false under a hidden
        // ancestor, so matches inside a hidden subtree are never returned.
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
