package app.ui2;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import app.binding.MainBinding;
import kotlin.jvm.internal.Intrinsics;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

/** mode 0 shares the scanned file; any other value reports that it was added to the media store. */
public final class ScanCompletedHandler implements MediaScannerConnection.OnScanCompletedListener {
   public final int mode;
   public final AppCompatActivity activity;

   @Override public final void onScanCompleted(String path, Uri uri) {
      switch (this.mode) {
         case 0:
            AppCompatActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "$this_share");
            // The scan finishes asynchronously and can come back after the activity has begun
            // finishing, so the chooser is not started then.
            if (!activity.isFinishing()) {
               Intent intent = new Intent();
               intent.setAction("android.intent.action.SEND");
               intent.putExtra("android.intent.extra.STREAM", uri);
               intent.setType("video/*");
               activity.startActivity(Intent.createChooser(intent, activity.getResources().getText(R.string.send_to)));
            }
            break;
         default:
            // Any mode other than 0 casts the activity to MainActivity, so those instances must
            // be built with a MainActivity or this throws ClassCastException.
            MainActivity mainActivity = (MainActivity) this.activity;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            MainBinding binding = mainActivity.binding;
            // The binding is assigned later than construction, so a scan finishing before it is
            // set throws here instead of showing the snackbar.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            Snackbar.make(binding.clDownload, R.string.added_media_store, Snackbar.LENGTH_SHORT).show();
            break;
      }

   }

   public ScanCompletedHandler(AppCompatActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }
}
