/*
 * Holds a kind code and a sheet, and on any click dismisses that sheet whatever the kind.
 */
package listener;

import android.view.View;

import app.home.VideoBottomSheetFragment;

/**
 * Kind 10: the video sheet's done button closes the sheet.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int kind;

    public final VideoBottomSheetFragment sheet;

    public CancelClickListener(int kind, VideoBottomSheetFragment sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        // Case 10 falls into default, so the switch has a single outcome for every kind.
        switch (kind) {
            case 10:
            default:
                sheet.dismiss();
        }
    }
}
