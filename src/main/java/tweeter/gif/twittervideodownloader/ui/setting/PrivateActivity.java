/*
 * Screen gated by a keyword. Each edit of etKeyword is hashed with TextHasher and compared with
 * the hash stored in Pref; a match locks the field and reveals further layers with a fade. The
 * bottom-bar buttons open the bookmark, history and settings screens, passing true and, for
 * bookmark and history, the mode read from the extra_mode intent extra. The activity registers
 * itself as the TextWatcher in onCreate and unregisters in onDestroy.
 */
package tweeter.gif.twittervideodownloader.ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import b.d.b.h;
import b.d.b.n;
import b.d.b.p;
import b.d_2;
import b.g.g;

import java.util.HashMap;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ViewIds.IdRes;
import tweeter.gif.twittervideodownloader.pref.Pref;
import tweeter.gif.twittervideodownloader.ui.bookmark.BookmarkActivity;
import tweeter.gif.twittervideodownloader.ui.scroll.ScrollActivity;
import tweeter.gif.twittervideodownloader.util.GifActions;
import tweeter.gif.twittervideodownloader.util.TextHasher;

public final class PrivateActivity extends AppCompatActivity implements TextWatcher {
   private HashMap viewCache;
   /**
    * Holds the mode flag, which ModeLoader reads from the extra_mode intent extra (false when
    * absent); isPrivateMode reads it through this field.
    */
   private final b.c_2 modeLazy;
   public static final PrivateActivity.Companion LAUNCHER = new PrivateActivity.Companion((byte)0);

   public PrivateActivity() {
      final class ModeLoader extends h implements b.d.a.a_2 {
         ModeLoader() {
            super(0);
         }

         @Override
         public final Object a() {
            return PrivateActivity.this.getIntent().getBooleanExtra("extra_mode", false);
         }
      }
      this.modeLazy = d_2.a((b.d.a.a_2)(new ModeLoader()));
   }

   public static final boolean isPrivateMode(PrivateActivity activity) {
      return ((Boolean)activity.modeLazy.a()).booleanValue();
   }

   /**
    * Ids map to views in a map created on first use. A view that is not found is stored as null
    * and looked up again on later calls.
    */
   private View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public final void afterTextChanged(Editable editable) {
      EditText keywordView = (EditText)this.findCachedView(IdRes.etKeyword);
      b.d.b.g.a(keywordView, "etKeyword");
      CharSequence keyword = keywordView.getText();
      // The whole current text is hashed on every edit, so the match happens once the typed text
      // equals the keyword exactly. Non-matching text changes nothing.
      if (b.d.b.g.a((Object)TextHasher.hash(keyword.toString()), (Object)Pref.INSTANCE.getKeywordHash())) {
         keywordView = (EditText)this.findCachedView(IdRes.etKeyword);
         b.d.b.g.a(keywordView, "etKeyword");
         // Disabling the field stops further typing once the keyword has matched.
         keywordView.setEnabled(false);
         GifActions.hideKeyboard(this);
         View layerView = this.findCachedView(IdRes.viewLayer2);
         b.d.b.g.a(layerView, "viewLayer2");
         layerView.setVisibility(View.VISIBLE);
         LinearLayout layout = (LinearLayout)this.findCachedView(IdRes.llStep20);
         b.d.b.g.a(layout, "llStep20");
         layout.setVisibility(View.VISIBLE);
         layout = (LinearLayout)this.findCachedView(IdRes.llStep21);
         b.d.b.g.a(layout, "llStep21");
         layout.setVisibility(View.VISIBLE);
         layout = (LinearLayout)this.findCachedView(IdRes.llLayer3);
         b.d.b.g.a(layout, "llLayer3");
         // The layer is set to the animation's start alpha of 0.2 before it becomes visible.
         layout.setAlpha(0.2F);
         layout = (LinearLayout)this.findCachedView(IdRes.llLayer3);
         b.d.b.g.a(layout, "llLayer3");
         layout.setVisibility(View.VISIBLE);
         LinearLayout layer3 = (LinearLayout)this.findCachedView(IdRes.llLayer3);
         // Fades from 0.2 to full opacity over 1000 ms; fillAfter keeps the end state after it
         // finishes.
         AlphaAnimation animation = new AlphaAnimation(0.2F, 1.0F);
         animation.setDuration(1000L);
         animation.setFillAfter(true);
         animation.setAnimationListener(new EmptyAnimationListener());
         layer3.startAnimation(animation);
      }

   }

   /**
    * Only afterTextChanged reacts to edits; this and onTextChanged are empty bodies that
    * TextWatcher requires.
    */
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_private);
      ((EditText)this.findCachedView(IdRes.etKeyword)).addTextChangedListener(this);
      ((ImageButton)this.findCachedView(IdRes.barBookmark)).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View view) {
            PrivateActivity activity = PrivateActivity.this;
            // Passes true together with the mode flag, the same pair the history button sends to
            // ScrollActivity.
            BookmarkActivity.Starter.start(activity, true, PrivateActivity.isPrivateMode(activity));
            PrivateActivity.this.overridePendingTransition(R.anim.slide_in_to_right, R.anim.idle);
         }
      });
      ((ImageButton)this.findCachedView(IdRes.barHistory)).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View view) {
            ScrollActivity.Launcher.start(PrivateActivity.this, true, PrivateActivity.isPrivateMode(PrivateActivity.this));
            PrivateActivity.this.overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
         }
      });
      ((ImageButton)this.findCachedView(IdRes.barSetting)).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View view) {
            SettingActivity.SettingLauncher.start(PrivateActivity.this, true);
            PrivateActivity.this.overridePendingTransition(R.anim.slide_in_to_left, R.anim.slide_out_to_left);
            Pref pref = Pref.INSTANCE;
            // Before settings opens, the media store flag is set back to the saved value kept in
            // Pref.
            pref.setMediaStore(pref.getSavedMediaStore());
         }
      });
      // One animation object drives both viewLayer1 and rlLayer1, so they fade in together from
      // 0.2 to full opacity over 1000 ms.
      AlphaAnimation animation = new AlphaAnimation(0.2F, 1.0F);
      animation.setDuration(1000L);
      animation.setFillAfter(true);
      View layerView = this.findCachedView(IdRes.viewLayer1);
      Animation fadeIn = (Animation)animation;
      layerView.startAnimation(fadeIn);
      ((LinearLayout)this.findCachedView(IdRes.rlLayer1)).startAnimation(fadeIn);
   }

   public final void onDestroy() {
      // Removes the watcher added in onCreate, so the field no longer calls back into this
      // activity.
      super.onDestroy();
      ((EditText)this.findCachedView(IdRes.etKeyword)).removeTextChangedListener(this);
   }

   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }

   static final g[] delegates = new g[]{(g)p.a(new n(p.a(PrivateActivity.class), "isMode", ""))};

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte unused) {
         this();
      }
   }
}
