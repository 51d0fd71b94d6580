/*
 * Robolectric tests of the private area's pattern lock: each test builds MainActivity, taps the
 * private card, waits for the PasswordFragment, and draws cell sequences on the pager's current
 * page through LibrarySupport helpers. The stored pattern lives in Pref's tutorial value as
 * comma-joined cell indices, so drawing cells 0, 1, 2, 5 stores "0,1,2,5". An empty value leads to
 * the setup flow (new pattern, then confirmation), while a stored one leads to the entry flow.
 * Both flows must end with the private library shown and the pattern screen removed.
 */
package app.password;

import static app.feed.LibrarySupport.click;
import static app.feed.LibrarySupport.draw;
import static app.feed.LibrarySupport.shown;
import static app.feed.LibrarySupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.itsxtt.patternlock.PatternLockView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed.LibraryFragment;
import app.feed.LibrarySupport;
import tweeter.gif.twittervideodownloader.App;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.pref.Pref;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

/**
 * The private area: the first tap on the private card asks for a new pattern drawn twice and stores it,
 * later taps ask for it, and only the right pattern opens the private library.
 */
@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {
    /**
     * Set by openPrivateCard, so each test works on its own freshly built activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        App app = (App) RuntimeEnvironment.getApplication();
        // WorkManager is prepared for the application before any activity is built;
        // LibrarySupport.reset in tearDown undoes what the test left behind.
        LibrarySupport.initWorkManager(app);
    }

    @After
    public void tearDown() {
        LibrarySupport.reset();
    }

    private PasswordFragment openPrivateCard() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.clPrivate));
        // The pattern screen appears only after the click's posted work runs, so it is polled for
        // rather than looked up once.
        waitFor("the pattern screen", () -> shown(activity, PasswordFragment.class) != null);
        return shown(activity, PasswordFragment.class);
    }

    /** The pattern page the pager shows, once its view is laid out. */
    private static PatternDetailFragment page(PasswordFragment screen) {
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which matches the
        // position for the default ids. Polling continues until both the page and its lock view
        // have a width, because the pager can attach the fragment before laying it out.
        waitFor("a laid-out pattern page", () -> {
            Fragment page = screen.getChildFragmentManager().findFragmentByTag("f" + ((ViewPager2) screen.binding.pager).getCurrentItem());
            return page instanceof PatternDetailFragment && page.getView() != null && page.getView().getWidth() > 0
                    && ((PatternDetailFragment) page).binding.patternLockView.getWidth() > 0;
        });
        // Repeats the lookup because the polling lambda can only return a boolean, not the
        // fragment.
        return (PatternDetailFragment) screen.getChildFragmentManager()
                .findFragmentByTag("f" + ((ViewPager2) screen.binding.pager).getCurrentItem());
    }

    private static void drawOn(PatternDetailFragment page, int... cells) {
        draw((PatternLockView) page.binding.patternLockView, cells);
    }

    private static String message(PatternDetailFragment page) {
        return ((MaterialTextView) page.binding.tvMsg).getText().toString();
    }

    private void assertPrivateLibraryOpens() {
        waitFor("the private library", () -> shown(activity, LibraryFragment.class) != null);
        // isPrivate holding true tells the private library apart from the public one that shares
        // the same fragment class.
        assertTrue((Boolean) shown(activity, LibraryFragment.class).isPrivate.getValue());
        // The pattern screen must be removed, not just covered by the library.
        assertTrue("the pattern screen is gone", activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PasswordFragment));
    }

    @Test
    public void firstTapSetsAPatternDrawnTwiceThenOpensThePrivateLibrary() {
        // Pref starts with no stored pattern, which is what routes the first tap into the setup
        // flow.
        assertEquals("", Pref.instance.getTutorial());
        PasswordFragment screen = openPrivateCard();
        assertTrue(screen instanceof PasswordSetupFragment);

        PatternDetailFragment first = page(screen);
        assertTrue(first instanceof NewPatternFragment);
        // A finished first drawing moves the pager on to the confirmation page, which the next
        // page lookup waits for.
        drawOn(first, 0, 1, 2, 5);

        PatternDetailFragment second = page(screen);
        assertTrue(second instanceof ConfirmPatternFragment);
        // Cells 0, 3, 6 differ from the first drawing, so the confirmation is refused: nothing is
        // stored and the same screen stays.
        drawOn(second, 0, 3, 6);
        assertEquals("a different pattern is refused", activity.getString(R.string.pattern_mismatch), message(second));
        assertEquals("", Pref.instance.getTutorial());
        assertTrue(shown(activity, PasswordFragment.class) == screen);

        drawOn(second, 0, 1, 2, 5);
        // A matching second drawing stores the cells joined by commas.
        assertEquals("0,1,2,5", Pref.instance.getTutorial());
        assertPrivateLibraryOpens();
    }

    @Test
    public void laterTapsAskForThePatternAndOnlyTheRightOneOpensThePrivateLibrary() {
        // A stored pattern makes the card open the entry flow instead of setup.
        Pref.instance.setTutorial("0,4,8");
        PasswordFragment screen = openPrivateCard();
        assertFalse(screen instanceof PasswordSetupFragment);

        PatternDetailFragment enter = page(screen);
        assertTrue(enter instanceof EnterPatternFragment);
        // A wrong pattern shows the error text and leaves both the screen and the stored value
        // unchanged.
        drawOn(enter, 2, 4, 6);
        assertEquals("a wrong pattern is refused", activity.getString(R.string.pattern_wrong), message(enter));
        assertTrue(shown(activity, PasswordFragment.class) == screen);
        assertEquals("0,4,8", Pref.instance.getTutorial());

        drawOn(enter, 0, 4, 8);
        assertPrivateLibraryOpens();
    }
}
