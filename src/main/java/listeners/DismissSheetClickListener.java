package listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Clicks of the sheets' secondary buttons: kind 6 is the purchase sheet's "later" (dismiss).
 */
public final class DismissSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogFragment sheet;

    public DismissSheetClickListener(int kind, DialogFragment sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The switch has only this branch, so every kind dismisses.
        switch (this.kind) {
            default:
                this.sheet.dismiss();
                return;
        }
    }
}
