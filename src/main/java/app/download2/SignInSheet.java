/*
 * Bottom sheet that inflates the sign-in prompt, checks that tvDes and tvNo exist, attaches a
 * listener to tvNo and returns the root. It keeps no binding.
 */
package app.download2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;
import listeners.ClickDispatcher;

import tweeter.gif.twittervideodownloader.R;

public final class SignInSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_sign_in, group, false);
        int missingId = R.id.tvDes;
        // The tvDes lookup is only a presence check, and its result is discarded.
        if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvDes)) != null) {
            missingId = R.id.tvNo;
            if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvNo)) != null) {
                // "No" closes the prompt.
                ViewBindings.findChildViewById(view, R.id.tvNo).setOnClickListener(new ClickDispatcher(10, this));
                // The layout root must be a LinearLayout, or this cast throws.
                LinearLayout root = (LinearLayout) view;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        // missingId holds the id of the first lookup that returned null, so the message names that
        // view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // No view references are held here, so destroying the view only runs the superclass logic.
        super.onDestroyView();
    }
}
