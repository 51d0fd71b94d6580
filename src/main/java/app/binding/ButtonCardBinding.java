/*
 * Pairs a layout's MaterialButton with its ConstraintLayout container; the constructor stores both
 * as final fields so callers reach them without view lookups.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonCardBinding {

    public ButtonCardBinding(
            @NonNull MaterialButton rootView,
            @NonNull ConstraintLayout root) {
        this.button = rootView;
        this.container = root;
    }

    public final MaterialButton button;

    public final ConstraintLayout container;
}
