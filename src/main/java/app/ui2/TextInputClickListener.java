/*
 * Dialog OK handler that reads an EditText, trims the text and hands the trimmed string to
 * onOkClick.
 */
package app.ui2;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Passes the edited text to the callback when it is not empty. */
public final class TextInputClickListener implements DialogInterface.OnClickListener {
   public final EditText editText;
   public final Function1 onOkClick;

   @Override public final void onClick(DialogInterface dialog, int which) {
      Function1 onOkClick = this.onOkClick;
      Intrinsics.checkNotNullParameter(onOkClick, "$onOkClick");
      Editable text = this.editText.getText();
      CharSequence input;
      if (text != null) {
         // Leading and trailing whitespace is removed, so "  clip " becomes "clip".
         input = StringsKt.trim(text);
      } else {
         input = null;
      }

      // Text of only spaces trims to empty, and a null Editable gives null. In both cases the
      // callback is skipped and nothing is reported.
      if (!TextUtils.isEmpty(input)) {
         Intrinsics.checkNotNull(input);
         onOkClick.invoke(input.toString());
      }
   }

   public TextInputClickListener(EditText editText, Function1 onOkClick) {
      this.editText = editText;
      this.onOkClick = onOkClick;
   }
}
