/*
 * Builds three shared services lazily, each on the first call to its getter: the media repository,
 * the ad manager and the preferences store. The repository initializer opens the database, reuses
 * or creates the one billing source and adds a network client. onCreate starts ads, initializes
 * Kotpref before any Pref read, applies the stored night mode, then either sets a default download
 * folder or, from API 30 on, moves an existing one to public Downloads once.
 */
package tweeter.gif.twittervideodownloader;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.datastore.core.DataStore;
import androidx.work.Configuration;

import com.facebook.ads.AudienceNetworkAds;

import com.chibatching.kotpref.Kotpref;
import com.chibatching.kotpref.pref.AbstractPref;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import hd.AdsInitListener;

import java.util.List;

import kotlin.reflect.KProperty;

import kc.SettingsStore;

import app.download.MediaRepository;

import app.ads.AdManager;

import app.download.query.TweetDao;

import prefs.PrefsStore;

import tweeter.gif.twittervideodownloader.component.BillingDataSource;
import tweeter.gif.twittervideodownloader.data.local.MyDatabase;
import tweeter.gif.twittervideodownloader.data.remote.MyNetwork;
import tweeter.gif.twittervideodownloader.pref.Pref;

import androidx.datastore.preferences.core.Preferences;

public final class App extends Application implements Configuration.Provider{
    public final Lazy serviceLazy;

    public final Lazy repositoryLazy;

    /**
     * 保存小数据
     */
    public final Lazy prefsLazy;

    /**
     * The Lazy holders are made here but run their initializers only on first getValue;
     * LazyKt.lazy's default mode is synchronized, so each initializer runs at most once, even
     * across threads.
     */
    public App() {
        repositoryLazy = LazyKt.lazy(new RepositoryInitializer());
        serviceLazy = LazyKt.lazy(new ServiceInitializer());
        prefsLazy = LazyKt.lazy(new PrefsStoreInitializer());
    }

    private final class RepositoryInitializer extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            MyDatabase database = MyDatabase.Companion.getInstance(App.this);
            TweetDao dao = database.getGifDao();
            BillingDataSource.Companion companion = BillingDataSource.Companion;
            App app = App.this;
            // The product ID list for BillingDataSource, used only if a new instance has to be
            // created below.
            String[] ss = {"purchase_remove_ads_download_twitter_videos"};
            Intrinsics.checkNotNullParameter(app, "application");
            // Double-checked creation of the shared billing source.
            BillingDataSource a1 = BillingDataSource.instance;
            // Checked again inside the lock because another thread may have created the instance
            // between the first read and taking the lock.
            if (a1 == null) {
                synchronized (companion) {
                    a1 = BillingDataSource.instance;
                    if (a1 == null) {
                        a1 = new BillingDataSource(app, ss);
                        BillingDataSource.instance = a1;
                    }
                }
            }
            MyNetwork network = new MyNetwork();
            return new MediaRepository(dao, a1, network);
        }

        RepositoryInitializer() {
            super(0);
        }
    }

    private final class ServiceInitializer extends Lambda implements Function0 {
        ServiceInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new AdManager(App.this);
        }

    }

    /**
     * 保存数据，在datastore
     *
     */
    private final class PrefsStoreInitializer extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            Context context = App.this;
            Intrinsics.checkNotNullParameter(context, "thisRef");
            DataStore<Preferences> dataStore = SettingsStore.getDataStore(context);

            return new PrefsStore(dataStore);
        }

        PrefsStoreInitializer() {
            super(0);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.InitListener initListener = new AdsInitListener();
            AudienceNetworkAds
                    .buildInitSettings(this)
                    .withInitListener(initListener)
                    .initialize();
        }

        String fixedPath;
        // Runs before any Pref access below, since those values are read through Kotpref.
        Kotpref.INSTANCE.init(getApplicationContext());

        Pref instance = Pref.instance;
        instance.getClass();

        KProperty<Object>[] properties = Pref.delegatedProperties;
        // properties[16] is the KProperty the night theme delegate is read with; the stored mode
        // reaches AppCompatDelegate before any activity is created.
        int nightMode = Pref.nightThemeProp.getValue(instance, properties[16]);
        AppCompatDelegate.setDefaultNightMode(nightMode);

        // An empty stored path counts as none, so a first launch takes the default branch; below
        // API 30 a non-empty path is left unchanged.
        boolean noPath = instance.getDownloadPath().length() == 0;

        if (noPath) {
            String path;
            // Below API 30 the folder sits at the root of external storage; from 30 on it goes
            // under public Downloads, and isFixPath2 is set so the one-time move below never runs
            // for it.
            if (Build.VERSION.SDK_INT < 30) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TweeterDownloader";
            } else {
                KProperty<Object> property = properties[1];
                Pref.isFixPath2Prop.setValue(instance, property, Boolean.TRUE);
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/TweetDownloader";
            }

            instance.setDownloadPath(path);
        } else if (Build.VERSION.SDK_INT >= 30) {
            // Move an existing path to the public Downloads folder once.
            AbstractPref<Boolean> isFixPath2 = Pref.isFixPath2Prop;
            boolean pathFixed = isFixPath2.getValue(instance, properties[1]);

            // Example: on API 30 with a saved path and isFixPath2 false, the flag becomes true and
            // the path is replaced; the next launch reads true and keeps the path.
            if (!pathFixed) {
                KProperty<Object> property2 = properties[1];
                isFixPath2.setValue(instance, property2, Boolean.TRUE);
                fixedPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/TweetDownloader";
                instance.setDownloadPath(fixedPath);
            }
        }

    }

    /**
     * Each getter runs its initializer on first call; the cast matches the type that initializer
     * returns.
     */
    public final MediaRepository getRepository() {
        return (MediaRepository) repositoryLazy.getValue();
    }

    public final AdManager getAdsRepository() {
        return (AdManager) serviceLazy.getValue();
    }

    public final PrefsStore getPreferencesRepository() {
        return (PrefsStore) prefsLazy.getValue();
    }

    /** WorkManager's default set-up, made on its first use (the library's start-up provider is not in the manifest). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Builds a new default Configuration on each call, with no custom worker factory or
        // executor.
        return new Configuration.Builder().build();
    }
}
