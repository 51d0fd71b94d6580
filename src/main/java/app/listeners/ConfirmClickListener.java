package app.listeners;

import android.view.View;

import app.download2.MediaOptionsSheet;
import app.download2.RenameDialogFragment;
import app.binding.RenameBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Confirm clicks of the sheets: kind 5 is the rename dialog's OK (hands on the trimmed new name, without
 * its extension), kind 2 the options sheet's info row. Each dismisses its sheet first.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ConfirmClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                RenameDialogFragment dialog = (RenameDialogFragment) this.owner;
                RenameBinding binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                // Only surrounding whitespace is removed, so "  clip.mp4 " becomes "clip.mp4". An
                // all-blank entry is handed on as "".
                String name = StringsKt.trim((CharSequence) binding.nameEdit.getText().toString()).toString();
                // The text is read and checkNotNull has passed before dismiss is called.
                dialog.dismiss();
                dialog.onConfirm.invoke(name);
                return;
            }
            // Every kind except 5 lands here, so owner must then be a MediaOptionsSheet or the
            // cast throws.
            default: {
                MediaOptionsSheet sheet = (MediaOptionsSheet) this.owner;
                sheet.dismiss();
                sheet.onInfoClick.invoke();
                return;
            }
        }
    }
}
