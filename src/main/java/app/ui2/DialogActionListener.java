package app.ui2;

import android.content.DialogInterface;

import androidx.activity.AppStorePage;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

/** mode 0 handles the update prompt; any other value requests the storage permission. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final Object target;

   @Override public final void onClick(DialogInterface dialog, int which) {
      Object target = this.target;
      switch(this.mode) {
      case 0:
         // With mode 0 the target has to be an AppCompatActivity, and with any other value an
         // ActivityResultLauncher; a mismatch fails with ClassCastException.
         AppCompatActivity activity = (AppCompatActivity) target;
         Intrinsics.checkNotNullParameter(activity, "$this_requireUpdate");
         AppStorePage.open(activity);
         break;
      default:
         ActivityResultLauncher launcher = (ActivityResultLauncher) target;
         Intrinsics.checkNotNullParameter(launcher, "$requestPermissionLauncher");
         launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
         break;
      }

   }

   public DialogActionListener(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }
}
