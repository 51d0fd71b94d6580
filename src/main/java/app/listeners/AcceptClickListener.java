package app.listeners;

import android.view.View;

import app.download2.EnjoyDialogFragment;

/**
 * Accept clicks of the sheets: kind 5 is the two-button prompt's right button (dismiss, then its right
 * callback).
 */
public final class AcceptClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public AcceptClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every kind goes to the default branch, so owner must be an EnjoyDialogFragment or the
        // cast throws.
        switch (this.kind) {
            default: {
                EnjoyDialogFragment dialog = (EnjoyDialogFragment) this.owner;
                // dismiss is called before onRightClick, so the callback runs after the close has
                // been requested.
                dialog.dismiss();
                dialog.onRightClick.invoke();
                return;
            }
        }
    }
}
