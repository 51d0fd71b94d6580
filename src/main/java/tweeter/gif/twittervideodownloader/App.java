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

    public App() {
        RepositoryInitializer c1 = new RepositoryInitializer();
        // Each lazy value is built on its first getValue() call and reused after that.
        repositoryLazy = LazyKt.lazy(c1);
        ServiceInitializer a1 = new ServiceInitializer();
        serviceLazy = LazyKt.lazy(a1);
        PrefsStoreInitializer b1 = new PrefsStoreInitializer();
        prefsLazy = LazyKt.lazy(b1);
    }

    private final class RepositoryInitializer extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            // The repository joins the shared database DAO, the single billing source and a new
            // network client.
            MyDatabase database = MyDatabase.Companion.getInstance(App.this);
            TweetDao v = database.getGifDao();
            BillingDataSource.Companion companion = BillingDataSource.Companion;
            App app = App.this;
            String[] ss = {"purchase_remove_ads_download_twitter_videos"};
            Intrinsics.checkNotNullParameter(app, "application");
            // Double-checked creation of the shared billing source.
            BillingDataSource a1 = BillingDataSource.instance;
            // Checked a second time inside the lock, so two threads racing on first use still
            // create only one billing source.
            if (a1 == null) {
                synchronized (companion) {
                    a1 = BillingDataSource.instance;
                    if (a1 == null) {
                        a1 = new BillingDataSource(app, ss);
                        BillingDataSource.instance = a1;
                    }
                }
            }
            MyNetwork instance = new MyNetwork();
            return new MediaRepository(v, a1, instance);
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
            // Reaches the shared preferences store delegate; the store is created once per
            // process.
            Intrinsics.checkNotNullParameter(context, "thisRef");
            DataStore<Preferences> e = SettingsStore.getDataStore(context);

            return new PrefsStore(e);
        }

        PrefsStoreInitializer() {
            super(0);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Ads are set up only once, even if onCreate runs again.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.InitListener init_listener = new AdsInitListener();
            AudienceNetworkAds
                    .buildInitSettings(this)
                    .withInitListener(init_listener)
                    .initialize();
        }

        String str3;
        // Stored globally before the preferences are read below, for code that needs a context.
        Kotpref.INSTANCE.init(getApplicationContext());

        Pref instance = Pref.instance;
        instance.getClass();

        KProperty<Object>[] f_s = Pref.delegatedProperties;
        // Reads the saved night mode (property index 16) and applies it before any activity draws.
        int id2 = ((Number) Pref.nightThemeProp.getValue(instance, f_s[16])).intValue();
        AppCompatDelegate.setDefaultNightMode(id2);

        // An empty download path means no path has been set yet.
        boolean similar = instance.getDownloadPath().length() == 0;

        if (similar) {
            String str2;
            // Below API 30 the folder sits at the storage root; from API 30 it is under public
            // Downloads, with a different folder name.
            if (Build.VERSION.SDK_INT < 30) {
                str2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TweeterDownloader";
            } else {
                KProperty<Object> property = f_s[1];
                Boolean bol = Boolean.TRUE;
                // Marks the path as already moved so the branch below will not move it again.
                Pref.isFixPath2Prop.setValue(instance, property, bol);
                str2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/TweetDownloader";
            }

            instance.setDownloadPath(str2);
        } else if (Build.VERSION.SDK_INT >= 30) {
            // Move an existing path to the public Downloads folder once.
            AbstractPref<Boolean> h1 = Pref.isFixPath2Prop;
            boolean similar2 = (boolean) h1.getValue(instance, f_s[1]);

            // Runs only once: when the flag is unset, the path is replaced and the flag is stored
            // as true.
            if (!similar2) {
                KProperty<Object> property2 = f_s[1];
                Boolean bol2 = Boolean.TRUE;
                h1.setValue(instance, property2, bol2);
                str3 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/TweetDownloader";
                instance.setDownloadPath(str3);
            }
        }

    }

    public final MediaRepository getRepository() {
        MediaRepository f_ = (MediaRepository) repositoryLazy.getValue();
        return f_;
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
        return new Configuration.Builder().build();
    }
}
