/*
 * Bundles a result row's LinearLayout root, six generic views and its title and subtitle TextViews
 * as final fields, all filled once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ResultItemBinding {
    /**
     * Arguments map by position, first to firstView through sixth to sixthView. Nothing here
     * checks for null, so a null argument is stored as-is and fails only when a caller uses that
     * field.
     */
    public ResultItemBinding(
        final LinearLayout root,
        final View first,
        final View second,
        final View third,
        final View fourth,
        final View fifth,
        final View sixth,
        final TextView title,
        final TextView subtitle,
        final int variant) {
        this.root = root;
        this.firstView = first;
        this.secondView = second;
        this.thirdView = third;
        this.fourthView = fourth;
        this.fifthView = fifth;
        this.sixthView = sixth;
        this.titleText = title;
        this.subtitleText = subtitle;
    }

    public final LinearLayout root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;
    public final TextView titleText;
    public final TextView subtitleText;
}
