package app.ui2;

import app.feed.LibraryFragment;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.o;
import androidx.fragment.app.z_2;

import eb.Function0;
import fb.Intrinsics;
import tweeter.gif.twittervideodownloader.R;
import z7.b_2;

public final class PermissionDialogsKt {
   // Below API 30 the write permission is requested when missing; otherwise the action runs directly
   public static final void requestStoragePermission(Fragment fragment, o requestPermissionLauncher, Function0 onGranted) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Intrinsics.checkNotNullParameter(requestPermissionLauncher, "requestPermissionLauncher");
      // From API 30 on, WRITE_EXTERNAL_STORAGE no longer gates app writes, so onGranted runs
      // without any check.
      if (Build.VERSION.SDK_INT < 30) {
         Context context = fragment.h();
         Intrinsics.checkNotNull(context);
         // A non-zero result means the permission is not granted; in that case onGranted is not
         // invoked, and the launcher's result has to carry the action on.
         if (c0.a_2.a(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            z_2 host = fragment.A;
            // If the fragment has no host, the rationale is skipped and the permission is
            // requested directly.
            boolean showRationale = host != null ? host.A() : false;

            if (showRationale) {
               // classId 1 makes the positive button launch the permission request.
               DialogActionListener requestListener = new DialogActionListener(1, requestPermissionLauncher);
               Context dialogContext = fragment.h();
               Intrinsics.checkNotNull(dialogContext);
               b_2 builder = new b_2(dialogContext);
               String message = fragment.l(R.string.require_download);
               AlertController.AlertParams params = builder.a;
               params.f = message;
               params.g = fragment.l(R.string.ok2);
               params.h = requestListener;
               params.i = fragment.l(R.string.cancel);
               params.j = null;
               builder.create().show();
            } else {
               requestPermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            }

            return;
         }
      }

      onGranted.invoke();
   }

   public static final void showProtectVideoIntro(LibraryFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      b_2 builder = new b_2(fragment.O());
      AlertController.AlertParams params = builder.a;
      params.f = params.a.getText(R.string.protect_video_intro);
      String okText = fragment.l(R.string.ok2);
      DismissClickListener dismissListener = new DismissClickListener();
      params.g = okText;
      params.h = dismissListener;
      // The dialog cannot be cancelled from outside, so it closes only through the OK button.
      params.k = false;
      builder.create().show();
   }
}
