package app.ui2;

import android.content.DialogInterface;

import androidx.activity.p_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

/** classId 0 handles the update prompt; any other value requests the storage permission. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
   public final int classId;
   public final Object target;

   @Override public final void onClick(DialogInterface dialog, int which) {
      Object target = this.target;
      switch(this.classId) {
      case 0:
         // With classId 0 the target has to be an AppCompatActivity, and with any other value an
         // ActivityResultLauncher; a mismatch fails with ClassCastException.
         AppCompatActivity activity = (AppCompatActivity) target;
         Intrinsics.checkNotNullParameter(activity, "$this_requireUpdate");
         p_2.b0(activity);
         break;
      default:
         ActivityResultLauncher launcher = (ActivityResultLauncher) target;
         Intrinsics.checkNotNullParameter(launcher, "$requestPermissionLauncher");
         launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
         break;
      }

   }

   public DialogActionListener(int classId, Object target) {
      this.classId = classId;
      this.target = target;
   }
}
