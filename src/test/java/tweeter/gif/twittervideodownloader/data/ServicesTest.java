/*
 * Tests that the billing state flow App's repository exposes settles on unpurchased without a Play
 * Store, and that RemoteConfigComponent, added as a lifecycle observer, leaves Firebase Remote
 * Config serving the app's defaults. tearDown resets the same database, billing and Pref
 * singletons as the other data tests.
 */
package tweeter.gif.twittervideodownloader.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import kotlinx.coroutines.flow.StateFlow;
import tweeter.gif.twittervideodownloader.App;
import tweeter.gif.twittervideodownloader.component.BillingDataSource;
import tweeter.gif.twittervideodownloader.component.BillingDataSource.AdPosition;
import tweeter.gif.twittervideodownloader.component.RemoteConfigComponent;
import tweeter.gif.twittervideodownloader.data.local.MyDatabase;
import tweeter.gif.twittervideodownloader.pref.Pref;

/** The billing state and the remote config, as App and the home screen start them. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @After
    public void tearDown() {
        if (MyDatabase.instance != null) MyDatabase.instance.close();
        MyDatabase.instance = null;
        BillingDataSource.instance = null;
        Pref.instance.clear();
    }

    @Test
    public void theBillingStateReadsUnpaidWithoutAPlayStore() throws Exception {
        StateFlow<AdPosition> state = ((App) RuntimeEnvironment.getApplication()).getRepository().billing.getAdPosition();
        // Polls up to 250 times with 20 ms sleeps, about 5 seconds, while the state is still
        // NOT_LOADED, idling the main looper so the billing callbacks can run.
        for (int i = 0; i < 250 && state.getValue() == AdPosition.NOT_LOADED; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(AdPosition.SKU_STATE_UNPURCHASED, state.getValue());
    }

    @Test
    public void remoteConfigServesTheAppsDefaults() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Adding an observer to a lifecycle that is already resumed replays the events up to
        // RESUMED at once, so the component's start work runs here.
        activity.getLifecycle().addObserver(new RemoteConfigComponent(activity));
        ShadowLooper.idleMainLooper();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // These values come from the defaults the component sets; no fetch result is involved.
        assertEquals(90000L, config.getLong("time_split"));
        assertEquals(100L, config.getLong("version_code"));
        assertEquals("exampleuser", config.getString("follow_tw"));
        assertFalse(config.getBoolean("force_update"));
    }
}
