/*
 * Holds the MaterialButton that is a layout's root, so callers reach it as a typed field.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding {

    public ButtonBinding(
        @NonNull MaterialButton rootView
    ) {
        this.button = rootView;
    }

    public final MaterialButton button;
}
