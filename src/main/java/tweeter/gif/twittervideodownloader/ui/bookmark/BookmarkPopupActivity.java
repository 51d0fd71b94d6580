/*
 * Takes text shared to the app, cuts it down to its first Twitter link and hands that link to
 * LinkDownloader. onCreate and onNewIntent both read the shared text extra and pass it to
 * handleSharedText. Results come back as toasts: a string resource id emitted by the downloader's
 * observable, a loading error, or an unsupported-link message. The activity finishes right after
 * starting the work, without waiting for a result.
 */
package tweeter.gif.twittervideodownloader.ui.bookmark;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import tweeter.gif.twittervideodownloader.R;

public final class BookmarkPopupActivity extends Activity {
   private final void handleSharedText(String text) {
      if (text != null) {
         int start = StringsKt.indexOfAny(text, CollectionsKt.listOf(new String[]{"https://twitter.com", "https://mobile.twitter.com"}), 0, false);
         if (start >= 0) {
            String link = text.substring(start);
            Intrinsics.checkExpressionValueIsNotNull(link, "(this as java.lang.String).substring(startIndex)");
            text = link;
            LinkDownloader downloader = new LinkDownloader(this);
            downloader.load(text);
            // The load is subscribed on the io scheduler and observed on the main thread, where
            // toasts can be shown. Each emitted value is cast to Integer and used as a string
            // resource id.
            downloader.observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
               public final void accept(Object value) {
                  Integer messageId = (Integer)value;
                  Context context = BookmarkPopupActivity.this;
                  Intrinsics.checkExpressionValueIsNotNull(messageId, "");
                  Toast.makeText(context, messageId.intValue(), Toast.LENGTH_LONG).show();
               }
            }, new Consumer() {
               public final void accept(Object error) {
                  Toast.makeText(BookmarkPopupActivity.this, R.string.loading_story_error_msg, Toast.LENGTH_LONG).show();
               }
            });
         } else {
            Toast.makeText(this, R.string.link_not_supported, Toast.LENGTH_LONG).show();
         }
      } else {
         Toast.makeText(this, R.string.loading_story_error_msg, Toast.LENGTH_LONG).show();
      }

      this.finish();
   }

   protected final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = this.getIntent();
      Bundle extras;
      String text;
      // A missing intent or missing extras gives null text, which handleSharedText reports as a
      // loading error.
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
      // Same extraction as onCreate, so a share delivered to an existing instance is handled the
      // same way.
      if (intent != null && (extras = intent.getExtras()) != null) {
         text = extras.getString("android.intent.extra.TEXT");
      } else {
         text = null;
      }

      this.handleSharedText(text);
   }
}
