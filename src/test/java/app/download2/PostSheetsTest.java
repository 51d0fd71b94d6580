/*
 * Robolectric tests that open MainActivity's bottom sheets and dialogs, tap their rows and check
 * the real effects: started intents, database rows, files moved between folders, queued
 * WorkManager work and media scanner calls. setUp gives each test a fresh app, activity and
 * download folder, and clears the shadow scanner's record. The helpers keep a fixed order: sheet
 * waits for a fragment's view, and tap waits for the row's listener. tap then drains earlier
 * started activities, clicks, and waits for the sheet to close, so that started() returns only the
 * intent of that tap. Asynchronous results are polled through waitFor rather than assumed.
 */
package app.download2;

import static app.feed.LibrarySupport.byId;
import static app.feed.LibrarySupport.click;
import static app.feed.LibrarySupport.insert;
import static app.feed.LibrarySupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.feed.LibrarySupport;
import app.home.DownloadViewModel;
import app.home.HomeFragment;
import app.media.Media;
import app.media.Post;
import app.media.Tweet;
import app.media.User;
import app.media.Variant;
import kotlin.Unit;
import tweeter.gif.twittervideodownloader.App;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.pref.Pref;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;
import tweeter.gif.twittervideodownloader.ui.tutorial.TutorialActivity;

/**
 * The post sheets as MainActivity opens them, on real posts in the app's database and real files: each row does its
 * own action; the file info and its rename; the quality chooser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostSheetsTest.MediaScanner.class)
public class PostSheetsTest {

    /** The device's media scanner: it records the path and answers with a media store URI, as the platform does. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        /**
         * Static because shadow methods are static. It therefore outlives a test, which is why
         * setUp clears it.
         */
        static final List<String> scanned = new ArrayList<>();

        /**
         * Handles every path in order: it records the path, then answers with a URI numbered by
         * the count so far. For example, the first scan after a clear gets .../video/media/1. A
         * null callback only records.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                scanned.add(path);
                if (callback != null) callback.onScanCompleted(path, Uri.parse("content://media/external/video/media/" + scanned.size()));
            }
        }
    }

    private App app;
    private MainActivity activity;
    private File folder;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        // Set up before the activity is built, so that work queued by the sheets lands where
        // queued() reads it.
        LibrarySupport.initWorkManager(app);
        MediaScanner.scanned.clear();
        folder = new File(app.getExternalFilesDir(null), "TweetDownloader");
        // mkdirs returns false when the folder already exists, so isDirectory accepts a folder
        // left from an earlier test.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        LibrarySupport.reset();
    }

    @Test
    public void bookmarkSheetRowsDoTheirOwnActions() throws Exception {
        // The tweet id 1234567890 given here is the one the original-tweet row must turn into the
        // status link checked below.
        Post bookmark = insert(app, new Post(0, "1234567890", "user", "User", "", "a bookmark", "", "https://video.example/b.mp4",
                1000, 0, 320, 240, "", "", "", false, true, false, 0, -1, 5));
        // Across this file, the last argument is true only before the protect and share taps.
        activity.showBookmarkActionDialog(bookmark.id, false, false);
        tap("ActionBookmarkDialog", R.id.tvDownload);
        waitFor("the bookmark's download is queued", () -> queued(bookmark.id));

        activity.showBookmarkActionDialog(bookmark.id, false, false);
        tap("ActionBookmarkDialog", R.id.tvOriginalTweet);
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://twitter.com/i/status/1234567890", view.getDataString());

        Post video = download("clip.mp4");
        // Protecting moves the file from the public folder to files/videos. The assertions check
        // the new file, the missing old one, and the row's encryptPath.
        File inPrivate = new File(app.getFilesDir(), "videos/clip.mp4");
        activity.showBookmarkActionDialog(video.id, false, true);
        tap("ActionBookmarkDialog", R.id.tvProtect);
        waitFor("protected", () -> post(video).isPrivate);
        assertTrue(inPrivate.isFile());
        assertFalse(new File(video.filePath).exists());
        assertEquals(inPrivate.getAbsolutePath(), post(video).encryptPath);

        activity.showBookmarkActionDialog(video.id, false, true);
        tap("ActionBookmarkDialog", R.id.tvShare);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // A protected file is shared from its private copy through the app's file provider, not
        // from its old public path.
        assertEquals("content://tweeter.gif.twittervideodownloader.fileprovider/private/clip.mp4", shared.toString());

        // The same row toggles back: the file returns to filePath and the private copy is gone.
        activity.showBookmarkActionDialog(video.id, false, true);
        tap("ActionBookmarkDialog", R.id.tvProtect);
        waitFor("unprotected", () -> !post(video).isPrivate);
        assertTrue(new File(video.filePath).isFile());
        assertFalse(inPrivate.exists());

        activity.showBookmarkActionDialog(video.id, false, false);
        tap("ActionBookmarkDialog", R.id.tvDelete);
        // Deleting only proceeds after the confirm dialog's positive button, which confirmDelete
        // presses.
        confirmDelete();
        waitFor("the post's row is deleted", () -> post(video) == null);
        assertFalse(new File(video.filePath).exists());
    }

    @Test
    public void optionsSheetRowsDoTheirOwnActions() throws Exception {
        Post video = download("clip.mp4");
        activity.showActionDialog(video.id, false, false);
        tap("ActionDialog", R.id.tvShare);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // Sharing first scans the file. Since setUp cleared the record, exactly this one path must
        // have been scanned.
        assertEquals(Arrays.asList(video.filePath), MediaScanner.scanned);

        // Registers a launcher for the Twitter package, so the retweet row can target that package
        // in its ACTION_SEND intent.
        installTwitter();
        activity.showActionDialog(video.id, false, false);
        tap("ActionDialog", R.id.tvReTweet);
        Intent retweet = started();
        assertEquals(Intent.ACTION_SEND, retweet.getAction());
        assertEquals("com.twitter.android", retweet.getPackage());

        activity.showActionDialog(video.id, false, false);
        tap("ActionDialog", R.id.tvOriginalTweet);
        assertEquals("https://twitter.com/i/status/1234567890", started().getDataString());

        // Cleared so that the next assertion counts only the scan started by the add-to-media row.
        MediaScanner.scanned.clear();
        activity.showActionDialog(video.id, false, false);
        tap("ActionDialog", R.id.tvAddMediaStorage);
        assertEquals(Arrays.asList(video.filePath), MediaScanner.scanned);
        waitFor("the snackbar says the file was added", () -> shows(activity.getWindow().getDecorView(), app.getString(R.string.added_media_store)));

        activity.showActionDialog(video.id, false, false);
        tap("ActionDialog", R.id.tvInfo);
        View info = sheet("DetailInfoDialog");
        // The sheet fills its fields asynchronously, so the file name is polled before the other
        // fields are read.
        waitFor("the info is filled", () -> text(info, R.id.tvFileName).equals("clip.mp4"));
        assertEquals(video.filePath, text(info, R.id.tvPath));
        // Worked values from download(): 2048 bytes shows as 2.0 KB, 1280x720 as HD, and 125_000
        // ms, which is 125 s, as 02:05.
        assertEquals("2.0 KB", text(info, R.id.tvFileSize));
        assertEquals("HD", text(info, R.id.tvFileQuality));
        assertEquals("1280x720", text(info, R.id.tvFileResolution));
        assertEquals("02:05", text(info, R.id.tvDuration));
        ((DetailInfoSheet) activity.getSupportFragmentManager().findFragmentByTag("DetailInfoDialog")).dismiss();

        activity.showActionDialog(video.id, false, true);
        tap("ActionDialog", R.id.tvProtect);
        waitFor("protected", () -> post(video).isPrivate);
        assertTrue(new File(app.getFilesDir(), "videos/clip.mp4").isFile());

        activity.showActionDialog(video.id, false, false);
        tap("ActionDialog", R.id.tvDelete);
        confirmDelete();
        waitFor("the post's row is deleted", () -> post(video) == null);
        // Deleting a protected post removes its private copy too.
        assertFalse(new File(app.getFilesDir(), "videos/clip.mp4").exists());

        Post gone = download("gone.mp4"); // protecting a post whose file is gone shows the error
        assertTrue(new File(gone.filePath).delete());
        activity.showActionDialog(gone.id, false, true);
        tap("ActionDialog", R.id.tvProtect);
        waitFor("the error snackbar", () -> shows(activity.getWindow().getDecorView(), app.getString(R.string.loading_story_error_msg)));
        // A failed protect leaves the row unchanged.
        assertFalse(post(gone).isPrivate);
    }

    @Test
    public void renameFromTheInfoSheet() throws Exception {
        Post video = download("clip.mp4");
        // A one-byte taken.mp4 in the same folder makes the name taken collide with an existing
        // file.
        Files.write(new File(folder, "taken.mp4").toPath(), new byte[1]);
        activity.showActionDialog(video.id, false, false);
        tap("ActionDialog", R.id.tvInfo);
        tap("DetailInfoDialog", R.id.btnRename);

        View rename = sheet(RenameDialogFragment.class.getName());
        EditText name = rename.findViewById(R.id.etName);
        View ok = rename.findViewById(R.id.tvOK);
        // The hint is the current name without its extension, and OK stays disabled for empty,
        // blank or unchanged names.
        assertEquals("clip", name.getHint().toString());
        assertEquals(".mp4", text(rename, R.id.etExtension));
        assertFalse("an empty name can't be confirmed", ok.isEnabled());
        name.setText("   ");
        assertFalse("a blank name can't be confirmed", ok.isEnabled());
        name.setText("clip");
        assertFalse("the same name can't be confirmed", ok.isEnabled());

        name.setText("taken");
        click(ok);
        // Kept so the wait below only accepts a new dialog instance, not the one still closing.
        Fragment first = activity.getSupportFragmentManager().findFragmentByTag(RenameDialogFragment.class.getName());
        waitFor("the dialog opens again with the error", () -> {
            Fragment again = activity.getSupportFragmentManager().findFragmentByTag(RenameDialogFragment.class.getName());
            return again != null && again != first && again.getView() != null;
        });
        View again = sheet(RenameDialogFragment.class.getName());
        TextView error = again.findViewById(R.id.tvError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(app.getString(R.string.file_taken), error.getText().toString());
        // A colliding rename leaves the original file in place.
        assertTrue(new File(video.filePath).isFile());

        EditText name2 = again.findViewById(R.id.etName);
        // The padding is trimmed: the row becomes renamed.mp4 and its file moves within the same
        // folder.
        name2.setText(" renamed ");
        click(again.findViewById(R.id.tvOK));
        waitFor("the row is renamed", () -> post(video).fileName.equals("renamed.mp4"));
        File renamed = new File(folder, "renamed.mp4");
        assertEquals(renamed.getAbsolutePath(), post(video).filePath);
        assertTrue(renamed.isFile());
        assertFalse(new File(video.filePath).exists());
    }

    @Test
    public void qualityChooserListsEachMediaAndAPickIsDownloaded() throws Exception {
        User user = new User("user", "User", "");
        // Two media items: a video with two variants and a gif with one, so the chooser must show
        // two tabs, with Media 2 holding only the gif.
        Variant low = new Variant(256000, "video/mp4", "https://video.example/vid/480x270/a.mp4", 480, 270, "https://twitter.com/user/status/1", user, "two videos", "video", "", 0, 0);
        Variant high = new Variant(2176000, "video/mp4", "https://video.example/vid/1280x720/a.mp4", 1280, 720, "https://twitter.com/user/status/1", user, "two videos", "video", "", 0, 0);
        Variant gif = new Variant(0, "video/mp4", "https://video.example/tweet_video/b.mp4", 320, 240, "https://twitter.com/user/status/1", user, "two videos", "gif", "", 1, 0);
        Tweet tweet = new Tweet("https://twitter.com/user/status/1", "two videos",
                Arrays.asList(new Media("video", "", Arrays.asList(low, high)), new Media("animated_gif", "", Arrays.asList(gif))), user);
        DownloadViewModel viewModel = activity.getViewModel();
        // Setting qualityTweet is enough for HomeFragment to show the chooser in its child
        // fragment manager.
        viewModel.qualityTweet.setValue(tweet);

        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        waitFor("the chooser is shown", () -> chooser(home.getChildFragmentManager()) != null);
        QualityDialogFragment chooser = chooser(home.getChildFragmentManager());
        TabLayout tabs = chooser.requireView().findViewById(R.id.tabLayout);
        ViewPager2 pager = chooser.requireView().findViewById(R.id.viewPager2);
        waitFor("a tab a media item", () -> tabs.getTabCount() == 2);
        assertEquals("Media 2", tabs.getTabAt(1).getText().toString());
        // The first page lists the video's variants in the order the Media gave them.
        assertEquals(Arrays.asList(low, high), page(chooser, pager, 0).getCurrentList());
        QualityAdapter gifs = page(chooser, pager, 1);
        assertEquals(Arrays.asList(gif), gifs.getCurrentList());

        // The page fragment whose KEY_POS argument is 1, which is the gif page.
        RecyclerView list = (RecyclerView) chooser.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && ((QualityFragment) f).requireArguments().getInt("KEY_POS") == 1)
                .findFirst().get().requireView();
        // Without a layout pass the list has no view holders, and findViewHolderForAdapterPosition
        // returns null.
        layOut(list);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // The pick stores one row for the tweet's link with the gif's URL and the gif flag, queues
        // its download and closes the chooser.
        waitFor("the picked variant is downloaded", () -> rowsOf(tweet.link).size() == 1);
        Post picked = rowsOf(tweet.link).get(0);
        assertEquals(gif.url, picked.url);
        assertTrue(picked.isGif);
        waitFor("its download is queued", () -> queued(picked.id));
        waitFor("the chooser is closed", () -> chooser(home.getChildFragmentManager()) == null);
    }

    @Test
    public void promptSheetsDoWhatTheirButtonsSay() {
        FragmentManager manager = activity.getSupportFragmentManager();
        new IntroDialogFragment().show(manager, "intro");
        View intro = sheet("intro");
        // Not cancelable, so OK is the only way out.
        assertFalse("the intro can only be closed with OK", ((IntroDialogFragment) manager.findFragmentByTag("intro")).isCancelable());
        click(intro.findViewById(R.id.cbWeb));
        // Clicking the checkbox turns the showWebIntro preference off.
        assertFalse(Pref.showWebIntroProp.getValue(Pref.instance, Pref.delegatedProperties[18]));
        tap("intro", R.id.btnOk);

        new TutorialSheet().show(manager, "tutorial");
        tap("tutorial", R.id.tvHowToUse);
        assertEquals(TutorialActivity.class.getName(), started().getComponent().getClassName());

        new SignInSheet().show(manager, "sign-in");
        // No starts nothing. tap only checks that the sheet closes.
        tap("sign-in", R.id.tvNo);

        new SnackbarSheet().show(manager, "restart");
        tap("restart", R.id.tvRestart);
        Intent restart = started();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart reopens MainActivity in a cleared task.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        List<String> answers = new ArrayList<>();
        EnjoyDialogFragment enjoy = EnjoyDialogFragment.Companion.newInstance(R.string.sheet_share, R.string.cancel, R.string.rename_ok);
        // Records each button's callback, so the test can show that only the right one ran.
        enjoy.onLeftClick = () -> { answers.add("left"); return Unit.INSTANCE; };
        enjoy.onRightClick = () -> { answers.add("right"); return Unit.INSTANCE; };
        enjoy.show(manager, "enjoy");
        assertEquals(app.getString(R.string.sheet_share), text(sheet("enjoy"), R.id.tvTitle));
        tap("enjoy", R.id.tvRight);
        assertEquals(Arrays.asList("right"), answers);
    }

    /**
     * Writes a 2048-byte file into the download folder and stores a matching row. The size,
     * resolution and duration passed here are the values the info sheet test reads back.
     */
    private Post download(String name) throws Exception {
        File file = new File(folder, name);
        Files.write(file.toPath(), new byte[2048]);
        return insert(app, new Post(0, "1234567890", "user", "User", "", "a caption", "", "https://video.example/" + name,
                125_000, 2048, 1280, 720, name, file.getAbsolutePath(), "", false, false, false, 2048, 3, 1));
    }

    /**
     * Re-reads the row by id, giving null once it is deleted. The checked InterruptedException
     * becomes an AssertionError so the helper can be used inside waitFor lambdas.
     */
    private Post post(Post post) {
        try {
            return byId(app, post.id);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The rows of the tweet's link, in any state. */
    @SuppressWarnings("unchecked")
    private List<Post> rowsOf(String tweet) {
        try {
            // runBlocking calls the suspending DAO query from a plain test thread and casts its
            // untyped result.
            return (List<Post>) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> app.getRepository().dao.getByTweetId(tweet, continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A download work of the app's worker for this post. */
    private boolean queued(long id) {
        // Reads every work spec, whatever its state. A spec matches when its long input arg_id
        // equals id, and -1 is the default when the key is absent.
        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        List<String> ids = work.getWorkDatabase().workSpecDao().getAllWorkSpecIds();
        for (WorkSpec spec : work.getWorkDatabase().workSpecDao().getWorkSpecs(ids)) {
            if (spec.input.getLong("arg_id", -1) == id) return true;
        }
        return false;
    }

    /** The sheet shown under this tag, once its view is made. */
    private View sheet(String tag) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Passes only once the fragment is added, not being removed and has a view. A sheet that
        // is still closing under the same tag does not count.
        waitFor(tag + " is shown", () -> {
            Fragment fragment = manager.findFragmentByTag(tag);
            return fragment != null && fragment.isAdded() && !fragment.isRemoving() && fragment.getView() != null;
        });
        return manager.findFragmentByTag(tag).requireView();
    }

    /** Taps a row once the sheet has bound it to its post. */
    private void tap(String tag, int row) {
        View view = sheet(tag).findViewById(row);
        // A click listener on the row is the sign that the sheet has bound it to its post.
        waitFor("the row is bound", view::hasOnClickListeners);
        // Drains intents started earlier, so started() after this tap sees only the intent this
        // tap started.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        click(view);
        // Waiting for the dismissal stops the next show call under the same tag from finding this
        // closing sheet.
        waitFor(tag + " is dismissed", () -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment == null || fragment.isRemoving() || !fragment.isAdded();
        });
    }

    private Intent started() {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] intent = new Intent[1];
        waitFor("an activity is started", () -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return intent[0];
    }

    private void confirmDelete() {
        // Waits for a showing AlertDialog, checks that it shows the confirm text, then presses its
        // positive button.
        waitFor("delete asks first", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), app.getString(R.string.confirm_delete_item)));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void installTwitter() {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.twitter.android";
        launcher.activityInfo.name = "com.twitter.android.StartActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.twitter.android"), launcher);
    }

    /**
     * Returns null unless the chooser is added, not being removed and has a view. Tests can
     * therefore wait for it both to open and to close.
     */
    private static QualityDialogFragment chooser(FragmentManager manager) {
        Fragment fragment = manager.findFragmentByTag("QualityDialog");
        return fragment != null && fragment.isAdded() && !fragment.isRemoving() && fragment.getView() != null ? (QualityDialogFragment) fragment : null;
    }

    /** The list adapter of the chooser's page, once the page shows its variants. */
    private static QualityAdapter page(QualityDialogFragment chooser, ViewPager2 pager, int position) {
        // Jumps to the page without animation, then lays it out so that ViewPager2 creates the
        // page fragment. Each failed poll lays out again until the page's adapter has items.
        pager.setCurrentItem(position, false);
        layOut(pager);
        QualityAdapter[] adapter = new QualityAdapter[1];
        waitFor("page " + position + " lists its variants", () -> {
            for (Fragment fragment : chooser.getChildFragmentManager().getFragments()) {
                if (fragment.getView() != null && fragment.requireArguments().getInt("KEY_POS") == position) {
                    adapter[0] = (QualityAdapter) ((RecyclerView) fragment.getView()).getAdapter();
                    if (adapter[0] != null && adapter[0].getItemCount() > 0) return true;
                }
            }
            layOut(pager);
            return false;
        });
        return adapter[0];
    }

    private static void layOut(View view) {
        View root = view.getRootView();
        // Measures the root exactly 1080 pixels wide and at most 2000 tall, then lays it out at
        // that size, so lists and pagers create their children.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a shown TextView whose text equals the given string exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
