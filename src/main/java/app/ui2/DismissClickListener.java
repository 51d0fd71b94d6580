/*
 * Dialog button handler that only closes the dialog it belongs to.
 */
package app.ui2;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
   @Override public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
