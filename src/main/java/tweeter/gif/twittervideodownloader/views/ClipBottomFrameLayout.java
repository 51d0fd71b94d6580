package tweeter.gif.twittervideodownloader.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The loading overlay of the link page (fragment_main's progressBar), a plain FrameLayout.
 */
public class ClipBottomFrameLayout extends FrameLayout {

    /**
     * Only the two-argument constructor exists, which is the one used when inflating from layout
     * XML.
     */
    public ClipBottomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
