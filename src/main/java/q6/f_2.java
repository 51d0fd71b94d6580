package q6;

import android.view.View;

import app.download2.QualityDialogFragment;

/**
 * Click listener that R8 merged for the sheets; kind 4 is the quality chooser's close button, which
 * dismisses the sheet.
 */
public final class f_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public f_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                ((QualityDialogFragment) this.owner).dismiss();
                return;
        }
    }
}
