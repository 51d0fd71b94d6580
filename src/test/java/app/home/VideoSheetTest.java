/*
 * Robolectric tests that put a synthetic tweet on MainActivity's view model, then find the
 * thumbnail sheet by its fragment tag, lay it out at a fixed size and check the grid, the empty
 * state and the two closing buttons. The tweet helper builds the data. The open helper posts it,
 * idles the main looper so the shown fragment commits, and forces measure and layout so the
 * RecyclerView creates view holders. After each click the looper is idled again, because fragment
 * removal and adapter list updates are posted rather than run at once.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.media.Media;
import app.media.ThumbnailLink;
import app.media.Tweet;
import app.media.User;
import app.media.Variant;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

/** The video thumbnail sheet that a tweet put on the view model opens. */
@RunWith(RobolectricTestRunner.class)
public class VideoSheetTest {

    /**
     * Runs every task queued on the paused main looper; without it, posted fragment transactions
     * and submitted adapter lists stay pending and the assertions would read stale state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a tweet with one media per video, each with a single mp4 variant whose URLs carry the
     * index, so tweet(3) gives thumbnails ending 0.jpg, 1.jpg and 2.jpg; tweet(0) gives an empty
     * media list for the empty-sheet test.
     */
    private static Tweet tweet(int videos) {
        User user = new User("someone", "Some One", "");
        List<Media> medias = new ArrayList<>();
        for (int i = 0; i < videos; i++) {
            Variant variant = new Variant(100L, "video/mp4", "https://video.example/" + i + ".mp4", 640, 360,
                    "https://twitter.com/someone/status/1", user, "clip", "video", "https://pbs.example/" + i + ".jpg", i, 0x6000);
            medias.add(new Media("video", "https://pbs.example/" + i + ".jpg", Collections.singletonList(variant)));
        }
        return new Tweet("https://twitter.com/someone/status/1", "clip", medias, user);
    }

    private static VideoBottomSheetFragment open(MainActivity activity, Tweet tweet) {
        // LiveData.setValue must be called on the main thread, which Robolectric's test thread is;
        // the sheet is only shown once the idle below lets the observer's work run.
        activity.getViewModel().sheetTweet.setValue(tweet);
        idle();
        VideoBottomSheetFragment sheet = (VideoBottomSheetFragment)
                activity.getSupportFragmentManager().findFragmentByTag("VideoBottomFragment");
        // Fails at once if posting the tweet did not show a sheet under that tag.
        assertNotNull(sheet);
        View root = sheet.binding.root;
        // Without an explicit measure and layout the RecyclerView has no size and binds no rows,
        // so findViewHolderForAdapterPosition would return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return sheet;
    }

    @Test
    public void tweetWithThreeThumbnailsOpensTheSheetWhereATapSelectsOneAndDoneClosesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoBottomSheetFragment sheet = open(activity, tweet(3));
        RecyclerView grid = sheet.binding.rvAllVideo;
        ImageGridAdapter adapter = (ImageGridAdapter) grid.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals(View.GONE, sheet.binding.clLoading.getVisibility());
        assertEquals(View.GONE, sheet.binding.clNoItem.getVisibility());

        // Position 1 is the middle of three items, so the check below shows that a tap selects
        // that row and leaves both neighbours unselected.
        RecyclerView.ViewHolder second = grid.findViewHolderForAdapterPosition(1);
        second.itemView.performClick();
        // Lets the adapter apply the list produced by the tap before getCurrentList is read.
        idle();
        List<ThumbnailLink> items = adapter.getCurrentList();
        assertTrue(items.get(1).isChoose);
        assertFalse(items.get(0).isChoose);
        assertFalse(items.get(2).isChoose);
        // Lays the grid out again so the rows rebound after the selection change carry the new
        // flSelect visibility read below.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1200);
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.flSelect).getVisibility());
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flSelect).getVisibility());

        // Done dismisses the sheet; after idling, the tag lookup returns null because the fragment
        // is removed.
        sheet.binding.btnDone.performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VideoBottomFragment"));
    }

    @Test
    public void tweetWithoutVideosShowsTheEmptySheetAndCancelClosesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoBottomSheetFragment sheet = open(activity, tweet(0));
        // With zero media the no-item view is visible and the adapter holds no rows.
        assertEquals(View.VISIBLE, sheet.binding.clNoItem.getVisibility());
        assertEquals(0, sheet.binding.rvAllVideo.getAdapter().getItemCount());

        sheet.binding.btnCancel.performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VideoBottomFragment"));
    }
}
