/*
 * Holds a stats row's LinearLayout root and its label, value and count TextViews as final fields
 * set once in the constructor.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class StatsBinding {

    public StatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull TextView countText,
            int variant) {
        this.root = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.countText = countText;
    }

    /**
     * Fields are marked non-null to match the annotated constructor parameters they are copied
     * from.
     */
    @NonNull public final LinearLayout root;
    @NonNull public final TextView labelText;
    @NonNull public final TextView valueText;
    @NonNull public final TextView countText;
}
