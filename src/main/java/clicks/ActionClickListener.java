package clicks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Kind 10: the "done" button of the library's "add to private" sheet, whose taps have already
 * moved the posts; it closes the sheet.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * kind is not read; every instance dismisses, so owner must be a DialogFragment.
     */
    @Override
    public final void onClick(View view) {
        ((DialogFragment) owner).dismiss();
    }
}
