package tweeter.gif.twittervideodownloader;

import a6.CollectionUtils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.v4.media.PreferenceDelegate;

import androidx.activity.ViewBindings;

import com.facebook.ads.AudienceNetworkAds;

import e.ThemeDelegate;

import eb.Function0;
import eb.Function1;

import fb.Intrinsics;
import fb.Lambda;

import hd.AdsInitListener;

import java.util.List;

import jb.KProperty;

import kc.SettingsStore;

import mb.CoroutineScope;

import app.download.Repository;

import nc.AppService;

import app.download.query.AppDao;

import prefs.PrefsStore;

import ta.SynchronizedLazyImpl;

import tweeter.gif.twittervideodownloader.component.BillingDataSource;
import tweeter.gif.twittervideodownloader.data.local.MyDatabase;
import tweeter.gif.twittervideodownloader.data.remote.MyNetwork;
import tweeter.gif.twittervideodownloader.pref.Pref;

import v0.DataMigration;
import v0.MigrationsInitTask;
import v0.SingleProcessDataStore;

import v3.AppContextHolder;

import x0.ContextFileProducer;
import x0.PreferenceDataStoreSingletonDelegate;

import y0.PreferenceDataStore;
import y0.Preferences;
import y0.PreferencesFileProducer;

public final class App extends Application{
    public final SynchronizedLazyImpl serviceLazy;

    public final SynchronizedLazyImpl repositoryLazy;

    /**
     * 保存小数据
     */
    public final SynchronizedLazyImpl prefsLazy;

    public App() {
        RepositoryInitializer c1 = new RepositoryInitializer();
        // Each lazy value is built on its first getValue() call and reused after that.
        repositoryLazy = new SynchronizedLazyImpl(c1);
        ServiceInitializer a1 = new ServiceInitializer();
        serviceLazy = new SynchronizedLazyImpl(a1);
        PrefsStoreInitializer b1 = new PrefsStoreInitializer();
        prefsLazy = new SynchronizedLazyImpl(b1);
    }

    private final class RepositoryInitializer extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            // The repository joins the shared database DAO, the single billing source and a new
            // network client.
            MyDatabase database = MyDatabase.Companion.getInstance(App.this);
            AppDao v = database.appDao();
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
            return new Repository(v, a1, instance);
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
            return new AppService(App.this);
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
            PreferenceDataStoreSingletonDelegate value = SettingsStore.dataStoreDelegate;
            KProperty<Object> property = SettingsStore.delegatedProperties[0];

            value.getClass();
            Intrinsics.checkNotNullParameter(context, "thisRef");
            Intrinsics.checkNotNullParameter(property, "property");
            PreferenceDataStore e = value.instance;
            if (e == null) {
                synchronized (value.lock) {
                    // Checked again under the lock so only one thread builds the store and runs
                    // the migration setup.
                    if (value.instance == null) {
                        Context context1 = context.getApplicationContext();
                        Function1<Context, List<DataMigration<Preferences>>> l2 = value.produceMigrations;
                        Intrinsics.checkNotNullExpressionValue(context1, "applicationContext");
                        // Migrations get the application context, not the Application passed in.
                        List<DataMigration<Preferences>> migrations = l2.invoke(context1);
                        CoroutineScope p = value.scope;
                        ContextFileProducer f_ = new ContextFileProducer(context1, value);
                        Intrinsics.checkNotNullParameter(migrations, "migrations");
                        Intrinsics.checkNotNullParameter(p, "scope");
                        PreferencesFileProducer c1 = new PreferencesFileProducer(f_);
                        ViewBindings x0 = new ViewBindings();
                        List migrations2 = CollectionUtils.listOf(new MigrationsInitTask(migrations, null));
                        SingleProcessDataStore store = new SingleProcessDataStore<>(c1, migrations2, x0, p);
                        value.instance = new PreferenceDataStore(store);
                    }
                    e = value.instance;
                    // The store is set by this point, either here or by another thread.
                    Intrinsics.checkNotNull(e);
                }
            }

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
        AppContextHolder.Companion.getClass();
        // Stored globally before the preferences are read below, for code that needs a context.
        AppContextHolder.context = getApplicationContext();

        Pref instance = Pref.instance;
        instance.getClass();

        KProperty<Object>[] f_s = Pref.delegatedProperties;
        // Reads the saved night mode (property index 16) and applies it before any activity draws.
        int id2 = ((Number) Pref.nightThemeProp.getValue(instance, f_s[16])).intValue();
        ThemeDelegate.setDefaultNightMode(id2);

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
            PreferenceDelegate h1 = Pref.isFixPath2Prop;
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

    public final Repository getRepository() {
        Repository f_ = (Repository) repositoryLazy.getValue();
        return f_;
    }
}
