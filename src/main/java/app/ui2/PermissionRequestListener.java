/*
 * Dialog button handler that launches the WRITE_EXTERNAL_STORAGE permission request through the
 * stored launcher, whose registered callback gets the result. It acts the same as
 * DialogActionListener built with a mode other than 0.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {
   public final ActivityResultLauncher requestPermissionLauncher;

   @Override public final void onClick(DialogInterface dialog, int which) {
      ActivityResultLauncher requestPermissionLauncher = this.requestPermissionLauncher;
      Intrinsics.checkNotNullParameter(requestPermissionLauncher, "$requestPermissionLauncher");
      requestPermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
   }

   public PermissionRequestListener(ActivityResultLauncher requestPermissionLauncher) {
      this.requestPermissionLauncher = requestPermissionLauncher;
   }
}
