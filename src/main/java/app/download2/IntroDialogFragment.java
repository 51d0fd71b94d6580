/*
 * Builds a non-cancelable bottom sheet from the dialog_intro layout. It holds a checkbox that
 * writes the web-intro preference and an OK button whose taps go to an IndexedClickListener
 * holding this fragment. onCreateView binds both views, wires their listeners and returns the
 * root. onDestroyView drops the binding, so the binding is usable only between those two calls.
 */
package app.download2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.listeners.IndexedClickListener;
import app.viewbinding.DialogIntroBinding;
import kotlin.jvm.internal.Intrinsics;

import tweeter.gif.twittervideodownloader.R;

public final class IntroDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
  public static final int INITIAL_STATE;

  public DialogIntroBinding binding;

  static {
    INITIAL_STATE = 0;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
    // Inflated with attachToRoot false, because the fragment machinery attaches the returned root
    // itself.
    View view = inflater.inflate(R.layout.dialog_intro, group, false);
    // missingId always names the view being looked up, so when either lookup returns null the
    // exception below reports that view's resource name.
    int missingId = R.id.btnOk;
    MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnOk);
    if (button != null) {
      missingId = R.id.cbWeb;
      MaterialCheckBox box = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.cbWeb);
      if (box != null) {
        // The trailing 3 is the variant value that the switch near the end reads back.
        this.binding = new DialogIntroBinding((LinearLayout) view, button, box, 3);
        setCancelable(false);
        // getDialog can return null at this point, so the dialog's own flag is set only when a
        // dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
          dialog.setCancelable(false);
        }
        DialogIntroBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((MaterialCheckBox) binding1.secondaryView).setOnCheckedChangeListener(new PrefCheckListener(0));
        DialogIntroBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.primaryView.setOnClickListener(new IndexedClickListener(3, this));
        DialogIntroBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        int variant = binding3.variant;
        Object root = binding3.rootView;
        LinearLayout layout;
        // The binding class serves several layouts; every variant's root is a LinearLayout here
        switch (variant) {
          case 3:
            layout = (LinearLayout) root;
            break;
          default:
            layout = (LinearLayout) root;
            break;
        }
        return layout;
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroyView() {
    // Cleared so the fragment holds no views after onDestroyView; code that reads binding
    // afterwards fails its checkNotNull.
    binding = null;
    super.onDestroyView();
  }
}
