/*
 * Keeps a kind code and the sheet it acts on; a click dismisses the sheet, and the kind value
 * changes nothing.
 */
package listener;

import android.view.View;

import app.home.VideoBottomSheetFragment;

/**
 * Kind 9: the video sheet's close button dismisses the sheet.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;

    public final VideoBottomSheetFragment sheet;

    public CloseClickListener(int kind, VideoBottomSheetFragment sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        // Case 9 shares the default branch, so any kind passed in reaches the same dismiss call.
        switch (kind) {
            case 9:
            default:
                sheet.dismiss();
        }
    }
}
