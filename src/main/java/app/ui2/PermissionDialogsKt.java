/*
 * Storage-permission flow and an informational dialog for fragments. requestStoragePermission runs
 * onGranted at once on API 30 and above, or when WRITE_EXTERNAL_STORAGE is already granted.
 * Otherwise it shows a rationale dialog whose OK button launches the request, or it launches the
 * request directly. In those cases it returns without calling onGranted, so the launcher's
 * callback must handle the outcome.
 */
package app.ui2;

import app.feed.LibraryFragment;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import tweeter.gif.twittervideodownloader.R;

public final class PermissionDialogsKt {
   // Below API 30 the write permission is requested when missing; otherwise the action runs directly
   public static final void requestStoragePermission(Fragment fragment, ActivityResultLauncher requestPermissionLauncher, Function0 onGranted) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Intrinsics.checkNotNullParameter(requestPermissionLauncher, "requestPermissionLauncher");
      if (Build.VERSION.SDK_INT < 30) {
         Context context = fragment.getContext();
         // A detached fragment has no context, and this check then fails with an exception instead
         // of continuing.
         Intrinsics.checkNotNull(context);
         // A value of 0 is PackageManager.PERMISSION_GRANTED, so any other result means the
         // permission is missing.
         if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            Object host = fragment.getHost();
            // With no host, the fragment is not attached, so no rationale is shown and the request
            // is launched directly.
            boolean showRationale = host != null ? fragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") : false;

            if (showRationale) {
               // mode 1 makes the positive button launch the permission request.
               DialogActionListener requestListener = new DialogActionListener(1, requestPermissionLauncher);
               Context dialogContext = fragment.getContext();
               Intrinsics.checkNotNull(dialogContext);
               MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dialogContext);
               String message = fragment.getString(R.string.require_download);
               builder.setMessage(message);
               builder.setPositiveButton(fragment.getString(R.string.ok2), requestListener);
               // Cancel only closes the dialog. The permission is not requested and onGranted does
               // not run.
               builder.setNegativeButton(fragment.getString(R.string.cancel), null);
               builder.create().show();
            } else {
               requestPermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            }

            // Returning here keeps onGranted from running while the permission is still pending or
            // was refused.
            return;
         }
      }

      onGranted.invoke();
   }

   public static final void showProtectVideoIntro(LibraryFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
      builder.setMessage(fragment.getText(R.string.protect_video_intro));
      String okText = fragment.getString(R.string.ok2);
      DismissClickListener dismissListener = new DismissClickListener();
      builder.setPositiveButton(okText, dismissListener);
      // Without cancelling, back presses and outside taps cannot close the dialog, so only OK
      // dismisses it.
      builder.setCancelable(false);
      builder.create().show();
   }
}
