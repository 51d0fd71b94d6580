/*
 * Shows a bottom sheet with a title and two text buttons, whose strings come from resource IDs
 * that Companion.newInstance packs into the fragment's arguments. onCreateView inflates the layout
 * and checks that all three TextViews exist. It then reads the arguments, sets the texts, applies
 * cancelability and attaches a click listener to each button, passing this fragment. The binding
 * lives only between onCreateView and onDestroyView. onLeftClick and onRightClick are public slots
 * that callers may replace after construction.
 */
package app.download2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.binding.StatsBinding;
import app.listeners.AcceptClickListener;
import app.listeners.CancelClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import tweeter.gif.twittervideodownloader.R;

public final class EnjoyDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Non-null only while the view exists; onDestroyView clears it, so any code that reads it
     * after that fails its checkNotNull.
     */
    public StatsBinding binding;
    public Function0<Unit> onLeftClick;
    public Function0<Unit> onRightClick;

    static {
        DEFAULT_VALUE = 0;
        new Companion();
    }

    public static final class Companion {
        /**
         * Always stores false under "arg_back", so sheets built here stay cancelable.
         */
        public static EnjoyDialogFragment newInstance(int titleRes, int leftRes, int rightRes) {
            EnjoyDialogFragment fragment = new EnjoyDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("arg_title", titleRes);
            bundle.putBoolean("arg_back", false);
            bundle.putInt("arg_left", leftRes);
            bundle.putInt("arg_right", rightRes);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public EnjoyDialogFragment() {
        // Both callbacks start as the DismissedNoOp instance rather than null, so they can be
        // invoked before a caller assigns its own.
        this.onLeftClick = DismissedNoOp.INSTANCE;
        this.onRightClick = DismissedNoOp.INSTANCE;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_enjoy, viewGroup, false);
        // viewId always holds the ID currently being looked up, so if a lookup returns null, the
        // exception at the end names that exact view.
        int viewId = R.id.tvLeft;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
        if (textView != null) {
            viewId = R.id.tvRight;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
            if (textView2 != null) {
                viewId = R.id.tvTitle;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                if (textView3 != null) {
                    this.binding = new StatsBinding((LinearLayout) inflate, textView, textView2, textView3, 0);
                    Bundle bundle2 = getArguments();
                    // With no arguments the three IDs are null and the later checkNotNull calls
                    // throw. With arguments but a missing key, getInt yields 0, which is not a
                    // valid string resource.
                    Integer titleRes = bundle2 != null ? Integer.valueOf(bundle2.getInt("arg_title")) : null;
                    Bundle bundle3 = getArguments();
                    boolean blockBack = bundle3 != null && bundle3.getBoolean("arg_back");
                    Bundle bundle4 = getArguments();
                    Integer leftRes = bundle4 != null ? Integer.valueOf(bundle4.getInt("arg_left")) : null;
                    Bundle bundle5 = getArguments();
                    Integer rightRes = bundle5 != null ? Integer.valueOf(bundle5.getInt("arg_right")) : null;
                    // Back-press blocking is the inverse of cancelability. It is set on the
                    // fragment and, when the dialog already exists, on the dialog too.
                    boolean cancelable = !blockBack; setCancelable(cancelable);
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        dialog.setCancelable(cancelable);
                    }
                    StatsBinding statsBinding = this.binding;
                    Intrinsics.checkNotNull(statsBinding);
                    Intrinsics.checkNotNull(titleRes);
                    statsBinding.countText.setText(getString(titleRes.intValue()));
                    StatsBinding statsBinding2 = this.binding;
                    Intrinsics.checkNotNull(statsBinding2);
                    Intrinsics.checkNotNull(leftRes);
                    statsBinding2.labelText.setText(getString(leftRes.intValue()));
                    StatsBinding statsBinding3 = this.binding;
                    Intrinsics.checkNotNull(statsBinding3);
                    Intrinsics.checkNotNull(rightRes);
                    statsBinding3.valueText.setText(getString(rightRes.intValue()));
                    StatsBinding statsBinding4 = this.binding;
                    Intrinsics.checkNotNull(statsBinding4);
                    statsBinding4.labelText.setOnClickListener(new CancelClickListener(7, this));
                    StatsBinding statsBinding5 = this.binding;
                    Intrinsics.checkNotNull(statsBinding5);
                    statsBinding5.valueText.setOnClickListener(new AcceptClickListener(5, this));
                    StatsBinding statsBinding6 = this.binding;
                    Intrinsics.checkNotNull(statsBinding6);
                    LinearLayout linearLayout = statsBinding6.root;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                    return linearLayout;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // itself may live on.
        this.binding = null;
        super.onDestroyView();
    }
}
