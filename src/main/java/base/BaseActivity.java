package base;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import tweeter.gif.twittervideodownloader.pref.Pref;

/**
 * Base of the app's screens: each is shown in the language chosen in the settings, or in the
 * system's language while none is chosen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = Pref.instance.getLang();
        // A null or empty choice keeps the system configuration unchanged.
        if (lang != null && lang.length() > 0) {
            // A copy is changed, so newBase's own resources keep their configuration.
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.setLocale(Locale.forLanguageTag(lang));
            newBase = newBase.createConfigurationContext(configuration);
        }
        // The wrapped context must reach super, because a base context is attached only once.
        super.attachBaseContext(newBase);
    }
}
