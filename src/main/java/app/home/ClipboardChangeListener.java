/*
 * Forwards clipboard changes to the home fragment: when the primary clip changes, the text of its
 * first item, if there is any, goes to the fragment's updateSavedUrl.
 */
package app.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import kotlin.jvm.internal.Intrinsics;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final HomeFragment homeFragment;

    public ClipboardChangeListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onPrimaryClipChanged() {
        HomeFragment homeFragment = this.homeFragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        ClipData primaryClip = homeFragment.getClipboardManager().getPrimaryClip();
        // Only the first item is read; a missing clip or a first item without text leaves the
        // saved URL as it was.
        ClipData.Item itemAt = primaryClip != null ? primaryClip.getItemAt(0) : null;
        CharSequence text = itemAt != null ? itemAt.getText() : null;
        if (text != null) {
            homeFragment.updateSavedUrl(text);
        }
    }
}
