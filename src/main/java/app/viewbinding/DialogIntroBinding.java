package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Binding of dialog_intro, the web page intro: primaryView is the OK button, secondaryView the
 * checkbox.
 */
public final class DialogIntroBinding {
    public DialogIntroBinding(@NonNull LinearLayout rootView, @NonNull View btnOk, @NonNull View cbWeb, int variant) {
        this.rootView = rootView;
        this.primaryView = btnOk;
        this.secondaryView = cbWeb;
        this.variant = variant;
    }

    @NonNull public final LinearLayout rootView;
    @NonNull public final View primaryView;
    @NonNull public final View secondaryView;
    /**
     * variant is stored as passed; nothing here checks it against the layout or the two views.
     */
    public final int variant;
}
