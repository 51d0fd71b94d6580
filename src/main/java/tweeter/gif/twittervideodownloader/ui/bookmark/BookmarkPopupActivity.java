package tweeter.gif.twittervideodownloader.ui.bookmark;

import a.a.d.e;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import b.a.i;
import b.d.b.g;

import java.util.Collection;

import tweeter.gif.twittervideodownloader.R;

public final class BookmarkPopupActivity extends Activity {
   private final void handleSharedText(String text) {
      if (text != null) {
         int start = b.i.c_2.a((CharSequence)text, (Collection)i.a(new String[]{}));
         if (start >= 0) {
            String link = text.substring(start);
            g.a(link, "(this as java.lang.String).substring(startIndex)");
            text = link;
            LinkDownloader downloader = new LinkDownloader();
            downloader.load(text);
            downloader.observable.b(a.a.g.a_2.a()).a(a.a.a.b.a_2.a()).a((e)(new e() {
               public final void a(Object value) {
                  Integer messageId = (Integer)value;
                  Context context = (Context)BookmarkPopupActivity.this;
                  g.a(messageId, "");
                  Toast.makeText(context, messageId.intValue(), 1).show();
               }
            }), (e)(new e() {
               public final void a(Object error) {
                  Toast.makeText((Context)BookmarkPopupActivity.this, R.string.loading_story_error_msg, 1).show();
               }
            }));
         } else {
            Toast.makeText((Context)this, R.string.link_not_supported, 1).show();
         }
      } else {
         Toast.makeText((Context)this, R.string.loading_story_error_msg, 1).show();
      }

      this.finish();
   }

   protected final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = this.getIntent();
      Bundle extras;
      String text;
      if (intent != null && (extras = intent.getExtras()) != null) {
         text = extras.getString("android.intent.extra.TEXT");
      } else {
         text = null;
      }

      this.handleSharedText(text);
   }

   protected final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      Bundle extras;
      String text;
      if (intent != null && (extras = intent.getExtras()) != null) {
         text = extras.getString("android.intent.extra.TEXT");
      } else {
         text = null;
      }

      this.handleSharedText(text);
   }
}
