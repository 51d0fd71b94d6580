/*
 * Welcome screen: shows the name of the saved interface language, opens the language picker from
 * its row, and moves on to the tutorial from the start button. Views are looked up through a
 * lazily built id-to-view map. A remote config component is tied to the activity's lifecycle. On
 * devices below API 16 the tutorial is started for a result, so this screen can finish once it
 * returns.
 */
package tweeter.gif.twittervideodownloader.ui.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.component.RemoteConfigComponent;
import tweeter.gif.twittervideodownloader.pref.Pref;
import tweeter.gif.twittervideodownloader.ui.BaseActivity;
import tweeter.gif.twittervideodownloader.ui.tutorial.TutorialActivity;

public final class WelcomeActivity extends BaseActivity {
    public static final Companion companion = new Companion();
    private HashMap viewCache;
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_welcome);
        String language = Pref.INSTANCE.getLanguage();
        int languageResId;
        // A String switch written as hashCode cases, each confirmed with equals. For example, "en"
        // hashes to 3241 and selects the en_US label, and "in" selects the id_id label. Any other
        // code, including one whose hash matches but whose text differs, gets the tr_tr label.
        switch(language.hashCode()) {
        case 3121:
            if (language.equals("ar")) {
                languageResId = R.string.no_translate_language_ar_ar;
                break;
            }
        // A string with the "ar" hash that is not "ar" falls through from the case above into this
        // default.
        default:
            languageResId = R.string.no_translate_language_tr_tr;
            break;
        case 3241:
            if (language.equals("en")) {
                languageResId = R.string.no_translate_language_en_US;
                break;
            } else {
                languageResId = R.string.no_translate_language_tr_tr;
                break;
            }
        case 3246:
            if (language.equals("es")) {
                languageResId = R.string.no_translate_language_es_es;
                break;
            } else {
                languageResId = R.string.no_translate_language_tr_tr;
                break;
            }
        case 3329:
            if (language.equals("hi")) {
                languageResId = R.string.no_translate_language_hi_in;
                break;
            } else {
                languageResId = R.string.no_translate_language_tr_tr;
                break;
            }
        case 3365:
            if (language.equals("in")) {
                languageResId = R.string.no_translate_language_id_id;
                break;
            } else {
                languageResId = R.string.no_translate_language_tr_tr;
                break;
            }
        case 3588:
            if (language.equals("pt")) {
                languageResId = R.string.no_translate_language_pt_pt;
                break;
            } else {
                languageResId = R.string.no_translate_language_tr_tr;
                break;
            }
        }

        TextView tvLanguage = (TextView)this.findCachedView(tweeter.gif.twittervideodownloader.ViewIds.IdRes.tvLanguage);
        Intrinsics.checkExpressionValueIsNotNull(tvLanguage, "tvLanguage");
        tvLanguage.setText(this.getString(languageResId));
        ((LinearLayout)this.findCachedView(tweeter.gif.twittervideodownloader.ViewIds.IdRes.llChangeLanguage)).setOnClickListener(new LanguageClickListener(this));
        ((ImageView)this.findCachedView(tweeter.gif.twittervideodownloader.ViewIds.IdRes.btnStart)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Activity activity = WelcomeActivity.this;
                // Request code 201 lets onActivityResult close this screen on older devices
                if (Build.VERSION.SDK_INT < 16) {
                    activity.startActivityForResult(new Intent(activity, TutorialActivity.class), 201);
                } else {
                    activity.startActivity(new Intent(activity, TutorialActivity.class));
                }
                // The slide transition applies to the tutorial launch just made, on either branch.
                WelcomeActivity.this.overridePendingTransition(R.anim.slide_in_to_left, R.anim.slide_out_to_left);
            }
        });
        // The component observes this activity's lifecycle from here on, so its work follows the
        // screen's life.
        this.getLifecycle().addObserver(new RemoteConfigComponent(this));
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: only the tutorial launch on older devices uses this code, and
        // any other result leaves the screen open.
        if (requestCode == 201 && Build.VERSION.SDK_INT < 16) {
            this.finish();
        }

    }
    
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Holds no state; the byte constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(byte unused) {
            this();
        }
    }
}
