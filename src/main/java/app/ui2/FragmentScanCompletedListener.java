package app.ui2;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

/**
 * After the media scan of a public file, shares it to the Twitter app (shareToTwitter).
 */
public final class FragmentScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
   public final FragmentActivity activity;

   public FragmentScanCompletedListener(FragmentActivity activity) {
      this.activity = activity;
   }

   @Override public final void onScanCompleted(String path, Uri uri) {
      FragmentActivity activity = this.activity;
      // The scan finishes asynchronously, so a finishing activity starts nothing.
      if (!activity.isFinishing()) {
         Intent intent = new Intent();
         intent.setAction("android.intent.action.SEND");
         // The scanner reports a null uri when the scan fails; the share then carries no stream.
         intent.putExtra("android.intent.extra.STREAM", uri);
         intent.setType("video/*");
         // With the package pinned, only that app can take the share; if it is absent, no activity
         // matches.
         intent.setPackage("com.twitter.android");
         activity.startActivity(intent);
      }
   }
}
