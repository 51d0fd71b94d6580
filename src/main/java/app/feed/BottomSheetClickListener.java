package app.feed;

import android.view.View;

/**
 * Both branches of onClick run dismiss() on the sheet, so every value of which behaves the same.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    public final int which;
    public final LibraryBottomSheet sheet;

    public BottomSheetClickListener(LibraryBottomSheet sheet, int which) {
        this.which = which;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog = this.sheet;
        // Case 0 and the default branch are identical; the index does not change the outcome.
        switch (which) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
