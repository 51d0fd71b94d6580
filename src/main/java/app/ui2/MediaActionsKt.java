/*
 * Media actions started from an activity: opening a post in the player screen, sharing a post's
 * file to the Twitter app or a chooser, and opening the post's tweet link. Private posts are
 * shared from encryptPath as a FileProvider content URI with read access granted. Other posts are
 * first passed to MediaScannerConnection on filePath, and the completion listener takes over from
 * there. Share failures show a toast instead of throwing.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import app.media.Post;
import kotlin.jvm.internal.Intrinsics;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.player.PlayerActivity;

public final class MediaActionsKt {
   public static final void openPlayer(FragmentActivity activity, long id, boolean isBookmark, boolean isPrivate) {
      Intrinsics.checkNotNullParameter(activity, "<this>");

      Intent intent = new Intent(activity, PlayerActivity.class);
      // If PlayerActivity is already in the task, the activities above it are closed instead of
      // another copy being stacked on top.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("arg_id", id);
      intent.putExtra("is_bookmark", isBookmark);
      intent.putExtra("is_private", isPrivate);
      activity.startActivity(intent);
   }

   // Bits 2 and 4 of the mask reset isBookmark and isPrivate to false
   public static void openPlayer$default(FragmentActivity activity, long id, boolean isBookmark, boolean isPrivate, int mask) {
      if ((mask & 2) != 0) {
         isBookmark = false;
      }

      if ((mask & 4) != 0) {
         isPrivate = false;
      }

      // A mask of 6 forces both flags to false. A mask of 0 keeps the passed values. Bit 1 is not
      // checked.
      openPlayer(activity, id, isBookmark, isPrivate);
   }

   public static final void shareToTwitter(FragmentActivity activity, Post post) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      Intrinsics.checkNotNullParameter(post, "post");
      // A null launch intent is taken to mean the Twitter app is absent, and the user gets a
      // snackbar instead of a share.
      if (activity.getPackageManager().getLaunchIntentForPackage("com.twitter.android") != null) {
         if (post.isPrivate) {
            File file = new File(post.encryptPath);
            try {
               // getUriForFile throws IllegalArgumentException when the file lies outside the
               // provider's configured paths. The catch below turns that into the same toast.
               Uri uri = FileProvider.getUriForFile(activity, "tweeter.gif.twittervideodownloader.fileprovider", file);
               if (uri == null) {
                  Toast.makeText(activity, "The selected file can't be shared :(", Toast.LENGTH_SHORT).show();
                  return;
               }

               Intent intent = new Intent();
               intent.setAction("android.intent.action.SEND");
               // 1 grants read access to the content URI
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               intent.setDataAndType(uri, activity.getContentResolver().getType(uri));
               intent.putExtra("android.intent.extra.STREAM", uri);
               // Naming the package sends the share straight to the Twitter app, with no chooser.
               intent.setPackage("com.twitter.android");
               activity.startActivity(intent);
            } catch (IllegalArgumentException e) {
               Toast.makeText(activity, "The selected file can't be shared :(", Toast.LENGTH_SHORT).show();
            }
         } else {
            // For non-private posts, the activity goes to the listener that runs when the scan of
            // filePath completes.
            MediaScannerConnection.scanFile(activity, new String[]{post.filePath}, null, new FragmentScanCompletedListener(activity));
         }
      } else {
         Snackbar.make(activity.findViewById(android.R.id.content), R.string.require_twitter, Snackbar.LENGTH_SHORT).show();
      }

   }

   public static final void shareMedia(AppCompatActivity activity, Post post) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      Intrinsics.checkNotNullParameter(post, "post");
      if (post.isPrivate) {
         File file = new File(post.encryptPath);
         try {
            Uri uri = FileProvider.getUriForFile(activity, "tweeter.gif.twittervideodownloader.fileprovider", file);
            if (uri == null) {
               Toast.makeText(activity, "The selected file can't be shared :(", Toast.LENGTH_SHORT).show();
            } else {
               Intent intent = new Intent();
               intent.setAction("android.intent.action.SEND");
               // 1 grants read access to the content URI
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               intent.setDataAndType(uri, activity.getContentResolver().getType(uri));
               intent.putExtra("android.intent.extra.STREAM", uri);
               // Unlike shareToTwitter, this lets the user pick any app that accepts the SEND
               // intent, under the send_to title.
               activity.startActivity(Intent.createChooser(intent, activity.getResources().getText(R.string.send_to)));
            }
         } catch (IllegalArgumentException e) {
            Toast.makeText(activity, "The selected file can't be shared :(", Toast.LENGTH_SHORT).show();
         }
      } else {
         // mode 0 makes the handler open the share chooser after the scan.
         MediaScannerConnection.scanFile(activity, new String[]{post.filePath}, null, new ScanCompletedHandler(activity, 0));
      }
   }

   public static final void openLink(FragmentActivity activity, Post post) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      Intrinsics.checkNotNullParameter(post, "post");
      String link = post.tweet;
      // A bare status id is turned into a full status URL
      if (TextUtils.isDigitsOnly(link)) {
         link = "https://twitter.com/i/status/".concat(link);
      }

      Intrinsics.checkNotNullParameter(link, "link");
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
      intent.setAction("android.intent.action.VIEW");
      intent.addFlags(1208483840);

      try {
         activity.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         try {
            // The retry drops the extra flags. If no app can view the link even then, the failure
            // is ignored.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
         } catch (ActivityNotFoundException noViewer) {
            // No app on the device views web links.
         }
      }

   }
}
