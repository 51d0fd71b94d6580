/*
 * A text watcher for the rename sheet's name field. After every edit it enables the OK button by
 * comparing the trimmed text with the sheet's base name.
 */
package app.download2;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.RenameBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RenameTextWatcher implements TextWatcher {
    public final RenameDialogFragment owner;

    public RenameTextWatcher(RenameDialogFragment renameDialogFragment) {
        this.owner = renameDialogFragment;
    }

    // OK is enabled only for a non-blank name that differs from the original one.
    @Override
    public final void afterTextChanged(Editable editable) {
        boolean notBlank;
        RenameDialogFragment renameDialogFragment = this.owner;
        RenameBinding renameBinding = renameDialogFragment.binding;
        // The watcher is attached only while the sheet's view exists, so the binding is expected
        // to be non-null here.
        Intrinsics.checkNotNull(renameBinding);
        if (editable != null) {
            if (StringsKt.trim((CharSequence) editable.toString()).toString().length() > 0) {
                notBlank = true;
            } else {
                notBlank = false;
            }
            // The input is trimmed before the comparison. With base name "clip", " clip " disables
            // OK, "clip2" enables it, and "   " disables it as blank.
            if (notBlank && !Intrinsics.areEqual(StringsKt.trim((CharSequence) editable.toString()).toString(), (String) renameDialogFragment.initialName.getValue())) {
                renameBinding.okText.setEnabled(true);
                return;
            }
        }
        renameBinding.okText.setEnabled(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
