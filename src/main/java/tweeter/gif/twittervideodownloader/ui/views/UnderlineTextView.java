/*
 * A text view that covers each text it is given with an underline span over the whole string,
 * unless the view is selected at that moment.
 */
package tweeter.gif.twittervideodownloader.ui.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class UnderlineTextView extends AppCompatTextView {
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(type, "type");
        SpannableString content = new SpannableString(text);
        // Selection is checked only when text is set; changing selection later keeps the old
        // styling until setText runs again.
        if (!this.isSelected()) {
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        }

        super.setText(content, type);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    }
}
