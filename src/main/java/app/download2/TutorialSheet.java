/*
 * Bottom sheet that inflates the tutorial layout, binds its tvHowToUse and tvYes views into a
 * DialogIntroBinding, and clears that binding when the view is destroyed.
 */
package app.download2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import listeners.ClickDispatcher;
import listeners.ClickRouter;
import ui.DialogIntroBinding;

import tweeter.gif.twittervideodownloader.R;

/**
 * Tutorial sheet. Its listeners are attached in onViewCreated, after onCreateView has created the binding.
 */
public final class TutorialSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int NONE = 0;

    public DialogIntroBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding is dereferenced without a null check. This is valid because onViewCreated runs
        // only after onCreateView has returned a view and set the binding.
        binding.howToUseText.setOnClickListener(new ClickRouter(9,this));
        // The two views get listeners of different classes, each built with this sheet.
        binding.yesText.setOnClickListener(new ClickDispatcher(7,this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_tutorial, group, false);
        int missingId = R.id.tvHowToUse;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvHowToUse);
        if (textView != null) {
            missingId = R.id.tvYes;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvYes);
            if (textView2 != null) {
                LinearLayout root = (LinearLayout) view;
                // The layout root must be a LinearLayout, or the cast above throws
                // ClassCastException.
                this.binding = new DialogIntroBinding(root, textView, textView2 , 4);
                // The switch has only a default branch, so it returns root whatever the selector
                // is.
                switch (4) {
                    default:
                        return root;
                }
            }
        }
        // Reached only when tvHowToUse or tvYes is absent, and the message carries that view's
        // full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Cleared so the destroyed view is not kept reachable through the fragment.
        this.binding = null;
        super.onDestroyView();
    }
}
