package q6;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.download2.QualityDialogFragment;

/**
 * Click listener that R8 merged: kind 4 is the quality chooser's close button, which dismisses the sheet;
 * kind 8 the Convert screen's back arrow, which goes back as the back key does.
 */
public final class DismissOrBackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public DismissOrBackClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Any kind but 8 is taken as the quality sheet, so owner must then be a
        // QualityDialogFragment or the cast throws.
        switch (this.kind) {
            case 8:
                ((Fragment) this.owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                ((QualityDialogFragment) this.owner).dismiss();
                return;
        }
    }
}
