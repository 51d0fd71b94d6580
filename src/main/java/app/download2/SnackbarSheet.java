/*
 * Non-cancelable bottom sheet that inflates a layout with three required text views into a
 * StatsBinding. It attaches listeners to countText and labelText before returning the root.
 * Cancellation is switched off on the fragment and on any dialog that already exists, so the back
 * key and touches outside the sheet do not close it.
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
import kotlin.jvm.internal.Intrinsics;
import listeners.ClickDispatcher;
import listeners.DismissSheetClickListener;

import tweeter.gif.twittervideodownloader.R;

public final class SnackbarSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int NONE = 0;

    public StatsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int variant = 1;
        View view = inflater.inflate(R.layout.dialog_snackbar, group, false);
        // missingId tracks the lookup in progress, so a failure reports the exact view that is
        // absent.
        int missingId = R.id.tvLater;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvLater);
        if (textView != null) {
            missingId = R.id.tvPath;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPath);
            if (textView2 != null) {
                missingId = R.id.tvRestart;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRestart);
                if (textView3 != null) {
                    // The layout root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    this.binding = new StatsBinding((LinearLayout) view, textView, textView2, textView3, variant);
                    setCancelable(false);
                    Dialog dialog = getDialog();
                    // getDialog returns null when no dialog has been created, in which case this
                    // direct call is skipped.
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                    StatsBinding statsBinding = this.binding;
                    // checkNotNull throws if the binding is null. It was assigned just above, so
                    // each of these checks passes.
                    Intrinsics.checkNotNull(statsBinding);
                    // countText and labelText each get a listener built with this sheet, and the
                    // two listeners come from different classes.
                    statsBinding.countText.setOnClickListener(new ClickDispatcher(6, this));
                    StatsBinding statsBinding2 = this.binding;
                    Intrinsics.checkNotNull(statsBinding2);
                    statsBinding2.labelText.setOnClickListener(new DismissSheetClickListener(6, this));
                    StatsBinding statsBinding3 = this.binding;
                    Intrinsics.checkNotNull(statsBinding3);
                    LinearLayout root = statsBinding3.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        // Reached only if one of the three lookups returned null, and the message names that
        // view's resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Cleared so the destroyed view hierarchy is not kept reachable. Any later read of binding
        // sees null.
        this.binding = null;
        super.onDestroyView();
    }

}
