/*
 * Drives MainActivity under Robolectric through its home screen: link entry, shared and clipboard
 * links, the recent and bookmark lists with their download cards, back navigation, screens opened
 * from cards and the menu, and the ad state. Each test goes through start, which sets the activity
 * up and waits until a HomeFragment has a view. It then acts on views or on the activity's view
 * model and uses LibrarySupport.waitFor to let the UI settle. Rows go into the database through
 * LibrarySupport and are changed through the repository's DAO. tearDown takes the activity through
 * the rest of its lifecycle and resets LibrarySupport.
 */
package tweeter.gif.twittervideodownloader.ui.home;

import static app.feed.LibrarySupport.byId;
import static app.feed.LibrarySupport.insert;
import static app.feed.LibrarySupport.post;
import static app.feed.LibrarySupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.download2.TutorialSheet;
import app.feed.LibraryFragment;
import app.feed.LibrarySupport;
import app.home.ConvertFragment;
import app.home.HomeFragment;
import app.home.MainPagerAdapter;
import app.media.Post;
import app.password.PasswordSetupFragment;
import id.DownloadItemView;
import tweeter.gif.twittervideodownloader.App;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.component.BillingDataSource;
import tweeter.gif.twittervideodownloader.pref.Pref;
import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;
import tweeter.gif.twittervideodownloader.ui.tutorial.TutorialActivity;
import ui.webview.LogoutFragment;

/** The home screen, through MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private static final String LINK = "https://twitter.com/user/status/1";
    private App app;
    /**
     * Kept in a field so tearDown can close the activity; it stays null in a test that never calls
     * start.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        // Set up before each test so work the screen queues can be queried by tag.
        LibrarySupport.initWorkManager(app);
    }

    @After
    public void tearDown() {
        // Pause, stop and destroy in lifecycle order before the shared state is reset.
        if (controller != null) controller.pause().stop().destroy();
        LibrarySupport.reset();
    }

    private MainActivity start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        // The home page may get its view only after setup returns, so start waits for it rather
        // than failing at once.
        waitFor("the link page", () -> home(activity) != null);
        return activity;
    }

    private static HomeFragment home(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A HomeFragment without a view is skipped, since its binding would not be usable yet.
            if (fragment instanceof HomeFragment && fragment.getView() != null) return (HomeFragment) fragment;
        }
        return null;
    }

    private static String field(MainActivity activity) {
        // String.valueOf turns null text into "null" instead of throwing.
        return String.valueOf(home(activity).binding.tfUrl.getText());
    }

    private static Intent share(String text) {
        // An ACTION_SEND intent of type text/plain, as another app sends when sharing text.
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    @Test
    public void submittedLinkGoesToTheWebPageAndOtherTextToTheHowToSheet() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        HomeFragment home = home(activity);
        // Text that isn't a link opens the how-to sheet and leaves submittedLink null.
        home.binding.tfUrl.setText("not a link");
        home.binding.btnDownload.performClick();
        waitFor("the how-to sheet", () -> home.getChildFragmentManager().findFragmentByTag(TutorialSheet.class.getName()) != null);
        assertNull(activity.getViewModel().submittedLink.getValue());

        home.binding.tfUrl.setText(LINK);
        home.binding.btnDownload.performClick();
        // A link is put on submittedLink, and loading turns true.
        waitFor("the link handed to the web page", () -> LINK.equals(activity.getViewModel().submittedLink.getValue()));
        assertEquals(Boolean.TRUE, activity.getViewModel().loading.getValue());
    }

    @Test
    public void sharedLinkLandsInTheFieldOnAColdStartAndWhileRunning() {
        MainActivity activity = start(share(LINK));
        assertEquals(LINK, field(activity));

        // newIntent delivers the second share to the running activity instead of starting a new
        // one.
        controller.newIntent(share("https://twitter.com/user/status/2"));
        waitFor("the second shared link", () -> field(activity).equals("https://twitter.com/user/status/2"));
    }

    @Test
    public void clipboardLinkIsPastedOnceAndStoredAsTheLastClip() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set before start, so it is there on the first resume.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", LINK));
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        assertEquals(LINK, field(activity));
        assertEquals(LINK, Pref.instance.getCurrentClipboardUrl());
        assertEquals("", Pref.instance.getLang());

        home(activity).binding.tfUrl.setText("");
        controller.pause().resume();
        // Resuming with the clip already stored as the last one leaves the cleared field empty.
        assertEquals("the same clip is not pasted again", "", field(activity));
    }

    @Test
    public void postsShowInTheListsAndAsDownloadCards() throws Exception {
        // The three finished rows (status 3) and one bookmark row; the two rows named newest and
        // done are expected as cards and recent in the list.
        Post recent = insert(app, post("11", "/sdcard/a.mp4", false, false, 3, 1));
        Post done = insert(app, post("12", "/sdcard/b.mp4", false, false, 3, 2));
        Post newest = insert(app, post("13", "/sdcard/c.mp4", false, false, 3, 3));
        Post bookmark = insert(app, post("21", "", true, false, -1, 5));
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        RecyclerView recentList = activity.binding.rvRecent;
        RecyclerView bookmarkList = activity.binding.rvBookmark;
        // Each list holds one item: the recent list leaves out the two rows shown as cards.
        waitFor("the lists", () -> recentList.getAdapter().getItemCount() == 1 && bookmarkList.getAdapter().getItemCount() == 1);
        waitFor("the two newest downloads as cards", () -> card(activity, newest.id) != null && card(activity, done.id) != null);
        assertNull("the recent list leaves out what the cards show", card(activity, recent.id));
        assertEquals("2 items", activity.binding.tvCount.getText().toString());
        assertTrue("a card has a width before layout", card(activity, done.id).getLayoutParams().width > 0);
        // A finished card hides its progress indicator.
        assertEquals(View.GONE, card(activity, done.id).findViewById(R.id.progressIndicator).getVisibility());

        Post running = insert(app, post("14", "/sdcard/d.mp4", false, false, -1, 4));
        running.currentBytes = 30;
        running.totalBytes = 120;
        // 30 of 120 bytes, which is 30 × 100 / 120 = 25 on the indicator below.
        update(running);
        Post failed = insert(app, post("15", "/sdcard/e.mp4", false, false, 2, 6));
        // Setting downloadIds directly chooses which rows are cards, and done is no longer among
        // them.
        activity.getViewModel().downloadIds.setValue(new long[] {running.id, failed.id});
        waitFor("the running and failed cards", () -> card(activity, running.id) != null && card(activity, failed.id) != null);
        assertEquals(25, ((com.google.android.material.progressindicator.LinearProgressIndicator)
                card(activity, running.id).findViewById(R.id.progressIndicator)).getProgress());
        // The row with status 2 shows its error row.
        assertEquals(View.VISIBLE, card(activity, failed.id).findViewById(R.id.llError).getVisibility());
        assertNull("stale cards leave the panel", card(activity, done.id));

        failed.downloadStatus = 3; // tried again and finished, the card drops its error row
        update(failed);
        waitFor("the finished card", () -> card(activity, failed.id).findViewById(R.id.llError).getVisibility() == View.GONE);
    }

    @Test
    public void tryAgainEnqueuesTheWorkerAndRemoveDeletesTheRow() throws Exception {
        Post failed = insert(app, post("31", "/sdcard/f.mp4", false, false, 2, 1));
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        activity.getViewModel().downloadIds.setValue(new long[] {failed.id});
        waitFor("the failed card", () -> card(activity, failed.id) != null);

        // Try again must queue exactly one work under the worker's tag.
        card(activity, failed.id).findViewById(R.id.btnTryAgain).performClick();
        List<WorkInfo> works = WorkManager.getInstance(app).getWorkInfosByTag("tag_output").get();
        assertEquals(1, works.size());

        DownloadItemView card = card(activity, failed.id);
        card.findViewById(R.id.btnRemove).performClick();
        // The card leaves its parent right away, while deleting the row happens later and is
        // polled below.
        assertNull(card.getParent());
        waitFor("the row deleted", () -> {
            try {
                return byId(app, failed.id) == null;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void backStepsThroughFragmentSheetPageAndFinish() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        // Builds three layers that back undoes in turn: a fragment on the back stack, pager page 1
        // and an expanded sheet.
        activity.showFragment(new ConvertFragment());
        activity.binding.viewPager2.setCurrentItem(1, false);
        activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        waitFor("the fragment shown", () -> activity.getSupportFragmentManager().getBackStackEntryCount() == 1);

        // The first back pops only the fragment and leaves the sheet expanded.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor("the fragment popped", () -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertNull(activity.binding.fcv.getBackground()); // the still-visible container paints nothing over home
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.getBottomSheetBehavior().getState());

        // The second back collapses the sheet and hides the container, while the pager stays on
        // page 1.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor("the sheet collapsed", () -> activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_COLLAPSED);
        assertEquals(View.GONE, activity.binding.fcv.getVisibility());
        assertEquals(1, activity.binding.viewPager2.getCurrentItem());

        // The third back returns the pager to page 0 without finishing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, activity.binding.viewPager2.getCurrentItem());
        MainPagerAdapter pages = (MainPagerAdapter) activity.binding.viewPager2.getAdapter();
        assertNotSame("a page made again is a new fragment", pages.createFragment(1), pages.createFragment(1));
        assertFalse(activity.isFinishing());

        // With nothing else left to undo, the fourth back finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardsAndMenuOpenTheirScreens() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        activity.binding.itemHelp.btnHelp.performClick();
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // Built from the started intent, so the tutorial screen is checked as the help button
        // opens it.
        TutorialActivity steps = Robolectric.buildActivity(TutorialActivity.class, tutorial).setup().get();
        assertNotNull(steps.findViewById(R.id.imgStep2_2));
        assertEquals(View.VISIBLE, steps.findViewById(R.id.tvShare).getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_tutorial);
        assertEquals(TutorialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.binding.clConvert.performClick();
        waitFor("the convert screen", () -> top(activity) instanceof ConvertFragment);
        ViewGroup toolbar = top(activity).getView().findViewById(R.id.toolbar);
        // The toolbar's navigation button is found by its type, not by an id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick(); // the back arrow
        }
        // top returns null once the container holds no fragment.
        waitFor("home again", () -> top(activity) == null);
        activity.binding.clPrivate.performClick();
        waitFor("the pattern set-up", () -> top(activity) instanceof PasswordSetupFragment);
        activity.binding.btnLoadMoreBookmark.performClick();
        waitFor("the bookmark library", () -> top(activity) instanceof LibraryFragment);
        RuntimeEnvironment.setQualifiers("+land");
        // Delivers the landscape configuration to the running controller; the next line checks
        // that the same instance is still in place.
        controller.configurationChange(app.getResources().getConfiguration());
        assertSame(activity, controller.get()); // turning the phone keeps the activity and its shown library
        assertTrue(top(activity) instanceof LibraryFragment);
        assertEquals(View.VISIBLE, activity.binding.fcv.getVisibility());
        // The log-out page opens in the same container, which stays visible.
        shadowOf(activity).clickMenuItem(R.id.action_log_out);
        waitFor("the log-out page", () -> top(activity) instanceof LogoutFragment);
        assertEquals(View.VISIBLE, activity.binding.fcv.getVisibility());
    }

    @Test
    public void removedAdsHideTheUpgradeCardAndTheAds() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        // Waits for the unpurchased state first, so the upgrade card's visibility is checked after
        // billing has reported.
        waitFor("the billing state", () -> activity.getViewModel().getBillingState().getValue() == BillingDataSource.AdPosition.SKU_STATE_UNPURCHASED);
        assertEquals(View.VISIBLE, activity.binding.purchaseBar.purchaseView.getVisibility());

        ((MutableStateFlow<BillingDataSource.AdPosition>) app.getRepository().billing.getAdPosition())
                .setValue(BillingDataSource.AdPosition.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
        // Pushing the purchased state into the repository's flow hides the card as INVISIBLE, not
        // GONE, and switches the ads state to NOT_ENABLED.
        waitFor("the upgrade card hidden", () -> activity.binding.purchaseBar.purchaseView.getVisibility() == View.INVISIBLE);
        assertEquals(BillingDataSource.AdPosition.NOT_ENABLED, activity.getViewModel().getAdsState().getValue());
    }

    private static Fragment top(MainActivity activity) {
        // The fragment now in the container, or null when it is empty.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fcv);
    }

    private static DownloadItemView card(MainActivity activity, long id) {
        // Matches by equals on the tag, so the card's tag has to be a Long equal to the row id.
        return (DownloadItemView) activity.binding.clDownload.findViewWithTag(Long.valueOf(id));
    }

    private void update(Post post) throws InterruptedException {
        // Blocks until the DAO update has finished, so the waits that follow see the changed row.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> app.getRepository().dao.update(post, continuation));
    }
}
