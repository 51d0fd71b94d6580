package listener;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.home.VideoBottomSheetFragment;

/**
 * Close buttons: kind 8, the Convert screen's navigation icon, goes back (the screen leaves the back
 * stack, back to the home page); kind 9, the video sheet's close button, dismisses the sheet.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;

    public final Fragment fragment;

    public CloseClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 8:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                ((VideoBottomSheetFragment) fragment).dismiss();
        }
    }
}
