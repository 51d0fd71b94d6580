/*
 * Holds the rename dialog's root layout and its five views, each set once by the constructor and
 * never reassigned, so callers read them straight from these fields.
 */
package app.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of dialog_rename, the rename dialog.
 */
public final class RenameBinding {
    public RenameBinding(
            @NonNull ConstraintLayout root,
            @NonNull EditText etExtension,
            @NonNull EditText etName,
            @NonNull TextView tvCancel,
            @NonNull TextView tvError,
            @NonNull TextView tvOK) {
        // The constructor takes the views under short names such as etName and tvOK and stores
        // them under the field names callers read, such as nameEdit and okText.
        this.root = root;
        this.extensionEdit = etExtension;
        this.nameEdit = etName;
        this.cancelText = tvCancel;
        this.errorText = tvError;
        this.okText = tvOK;
    }

    @NonNull public final ConstraintLayout root;
    @NonNull public final EditText extensionEdit;
    @NonNull public final EditText nameEdit;
    @NonNull public final TextView cancelText;
    @NonNull public final TextView errorText;
    @NonNull public final TextView okText;
}
