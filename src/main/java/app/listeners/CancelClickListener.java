package app.listeners;

import android.view.View;

import app.download2.EnjoyDialogFragment;
import app.download2.RenameDialogFragment;

/**
 * Cancel clicks of the sheets: kind 7 is the two-button prompt's left button (dismiss, then its left
 * callback), kind 8 the rename dialog's cancel (dismiss).
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public CancelClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 7: {
                EnjoyDialogFragment dialog = (EnjoyDialogFragment) this.owner;
                // dismiss is called before onLeftClick, matching the order of the right button.
                dialog.dismiss();
                dialog.onLeftClick.invoke();
                return;
            }
            // Every kind except 7 falls here, so owner must then be a RenameDialogFragment or the
            // cast throws.
            default:
                ((RenameDialogFragment) this.owner).dismiss();
                return;
        }
    }
}
