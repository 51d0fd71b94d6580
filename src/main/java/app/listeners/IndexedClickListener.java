package app.listeners;

import android.view.View;

import app.download2.IntroDialogFragment;

/**
 * Clicks that close a sheet: kind 3 is the web intro's OK button.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public IndexedClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every kind takes this branch, so owner must be an IntroDialogFragment whatever kind
        // holds, or the cast throws.
        switch (this.kind) {
            default:
                ((IntroDialogFragment) this.owner).dismiss();
                return;
        }
    }
}
