package app.home;

import android.content.ClipData;
import android.view.View;

/**
 * The paste button: puts the clipboard's text in the link field, even when it was pasted before.
 */
public final class PasteClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public PasteClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        ClipData primaryClip = this.homeFragment.getClipboardManager().getPrimaryClip();
        // Only the first clip item is read.
        ClipData.Item itemAt = primaryClip != null ? primaryClip.getItemAt(0) : null;
        CharSequence text = itemAt != null ? itemAt.getText() : null;
        // A missing clip, or an item without text such as a URI-only clip, leaves the field
        // unchanged.
        if (text != null) {
            this.homeFragment.setUrlField(text);
        }
    }
}
