/*
 * Dialog button handler that ends the held activity on click when finishAfter is true. When
 * finishAfter is false, the click does nothing in this handler.
 */
package app.ui2;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import fb.Intrinsics;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
   public final AppCompatActivity activity;
   public final boolean finishAfter;

   @Override public final void onClick(DialogInterface dialog, int which) {
      Activity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "$this_requireUpdate");
      if (this.finishAfter) {
         activity.finish();
      }

   }

   public FinishActivityListener(AppCompatActivity activity, boolean finishAfter) {
      this.finishAfter = finishAfter;
      this.activity = activity;
   }
}
