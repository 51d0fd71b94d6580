/*
 * Holds the root layout and the two text views of the inflated sheet, so callers reach them
 * directly without looking them up by id.
 */
package ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding of dialog_tutorial, the "not a valid link" sheet.
 */
public final class DialogIntroBinding {
    public DialogIntroBinding(@NonNull LinearLayout root, @NonNull TextView tvHowToUse, @NonNull TextView tvYes, int variant) {
        this.root = root;
        this.howToUseText = tvHowToUse;
        this.yesText = tvYes;
    }

    @NonNull public final LinearLayout root;
    @NonNull public final TextView howToUseText;
    @NonNull public final TextView yesText;
}
