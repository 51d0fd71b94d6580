/*
 * Tests that call App.onCreate directly on the Robolectric application after clearing Pref, then
 * read back the default night mode, the stored download path and the isFixPath2 flag. One test
 * fakes an older Android by writing Build.VERSION.SDK_INT through reflection; tearDown restores
 * the captured value and clears Pref so later tests see neither.
 */
package tweeter.gif.twittervideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import tweeter.gif.twittervideodownloader.pref.Pref;

/** App.onCreate: night mode and the download folder's rules. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Captured when the test instance is created, before any test overwrites SDK_INT, so tearDown
     * can put it back.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        Pref.instance.clear();
    }

    private static String downloads() {
        // The folder expected on the default SDK: TweetDownloader under the public Downloads
        // directory.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/TweetDownloader";
    }

    @Test
    public void startAppliesNightModeAndDownloadFolder() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Pref outlives each test's app: start again from no stored folder, as a first start does.
        Pref.instance.clear();
        app.onCreate();
        // onCreate leaves AppCompat's default night mode set to always night.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(downloads(), Pref.instance.getDownloadPath());
        // The flag is read through its Kotlin property delegate, which needs the matching entry of
        // delegatedProperties; on the default SDK it ends up true.
        assertTrue(Pref.isFixPath2Prop.getValue(Pref.instance, Pref.delegatedProperties[1]));
    }

    @Test
    public void belowApi30TheFolderIsAtTheStorageRoot() {
        App app = (App) RuntimeEnvironment.getApplication();
        Pref.instance.clear();
        // Only the SDK 35 framework is provided: the API 29 branch runs on it with SDK_INT set to 29.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        app.onCreate();
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/TweeterDownloader", Pref.instance.getDownloadPath());
        // On the below-30 branch the folder is TweeterDownloader at the storage root and the flag
        // stays false.
        assertFalse(Pref.isFixPath2Prop.getValue(Pref.instance, Pref.delegatedProperties[1]));
    }

    @Test
    public void anExistingFolderMovesToDownloadsOnce() {
        App app = (App) RuntimeEnvironment.getApplication();
        Pref.instance.clear();
        // A folder stored before the first start is replaced by the Downloads folder; the second
        // onCreate keeps the newly chosen one, so the move happens only once.
        Pref.instance.setDownloadPath("/sdcard/Old");
        app.onCreate();
        assertEquals(downloads(), Pref.instance.getDownloadPath());
        Pref.instance.setDownloadPath("/sdcard/Chosen");
        app.onCreate();
        assertEquals("/sdcard/Chosen", Pref.instance.getDownloadPath());
    }
}
