package q6;

import android.view.View;

import app.download2.PostActionDialogFragment;

/**
 * Click listener that R8 merged for the sheets; kind 3 is the bookmark action sheet's cancel row, which
 * dismisses the sheet.
 */
public final class SheetCancelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public SheetCancelClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every kind dismisses, so owner must be a PostActionDialogFragment or the cast throws.
        switch (this.kind) {
            default:
                ((PostActionDialogFragment) this.owner).dismiss();
                return;
        }
    }
}
