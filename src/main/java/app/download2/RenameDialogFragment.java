package app.download2;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.RenameBinding;
import app.listeners.CancelClickListener;
import app.listeners.ConfirmClickListener;
import tweeter.gif.twittervideodownloader.R;

/**
 * Bottom sheet for renaming a file; the name and extension fields are filled from "arg_link", and
 * "arg_err" is shown as an error when not empty.
 */
public final class RenameDialogFragment extends com.google.android.material.bottomsheet.c_2 {
    public static final int DEFAULT_VALUE = 0;
    public RenameBinding binding;
    public eb.l_2<? super String, ta.j_2> onConfirm = RenameDefaultConfirm.INSTANCE;
    /**
     * Lazy, so the same watcher instance is added in w() and removed in y().
     */
    public final ta.h_2 watcher;
    /**
     * Lazy, because the arguments are only readable after construction.
     */
    public final ta.h_2 initialName;

    public RenameDialogFragment() {
        final class WatcherInitializer extends fb.j_2 implements eb.a_2 {
            public WatcherInitializer() {
                super(0);
            }

            @Override
            public final Object d() {
                return new RenameTextWatcher(RenameDialogFragment.this);
            }
        }
        WatcherInitializer watcherInitializer = new WatcherInitializer();
        watcher = new ta.h_2<>(watcherInitializer);
        // The "arg_link" argument up to its last '.', i.e. the file name without extension.
        final class InitialNameInitializer extends fb.j_2 implements eb.a_2 {
            @Override
            public final Object d() {
                Bundle arguments = RenameDialogFragment.this.n;
                String string;
                if (arguments == null || (string = arguments.getString("arg_link")) == null) {
                    string = "";
                }
                // Searches for the last '.'; "clip.mp4" gives "clip", and a name with no dot is
                // kept whole.
                int dotIndex = lb.l_2.b1(string, ".", 0, 6);
                if (dotIndex > -1) {
                    string = string.substring(0, dotIndex);
                }
                return string;
            }

            public InitialNameInitializer() {
                super(0);
            }
        }
        InitialNameInitializer initialNameInitializer = new InitialNameInitializer();
        initialName = new ta.h_2<>(initialNameInitializer);
    }

    @Override
    public final View w(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        fb.i_2.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_rename, viewGroup, false);
        int viewId = R.id.etExtension;
        EditText editText = (EditText) androidx.activity.q_2.A(inflate, viewId);
        if (editText != null) {
            viewId = R.id.etName;
            EditText editText2 = (EditText) androidx.activity.q_2.A(inflate, viewId);
            if (editText2 != null) {
                viewId = R.id.llEdit;
                if (((LinearLayout) androidx.activity.q_2.A(inflate, viewId)) != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    viewId = R.id.tvCancel;
                    TextView textView = (TextView) androidx.activity.q_2.A(inflate, viewId);
                    if (textView != null) {
                        viewId = R.id.tvError;
                        TextView textView2 = (TextView) androidx.activity.q_2.A(inflate, viewId);
                        if (textView2 != null) {
                            viewId = R.id.tvOK;
                            TextView textView3 = (TextView) androidx.activity.q_2.A(inflate, viewId);
                            if (textView3 != null) {
                                this.binding = new RenameBinding(constraintLayout, editText, editText2, textView, textView2, textView3);
                                ta.h_2 initialNameLazy = this.initialName;
                                // The original name is set as a hint, not as text, so the field
                                // starts empty and OK stays disabled until a new name is typed.
                                editText2.setHint((String) initialNameLazy.getValue());
                                RenameBinding renameBinding = this.binding;
                                fb.i_2.c(renameBinding);
                                Bundle bundle2 = this.n;
                                String link;
                                // Removes the name part from the link to leave the extension:
                                // "clip.mp4" gives ".mp4". Every occurrence of the name is
                                // replaced, and an empty name leaves the link as is.
                                String extension = (bundle2 == null || (link = bundle2.getString("arg_link")) == null) ? null : lb.h_2.N0(link, (String) initialNameLazy.getValue(), "");
                                renameBinding.extensionEdit.setText(extension);
                                Bundle bundle3 = this.n;
                                String string = "";
                                String error;
                                if (bundle3 != null && (error = bundle3.getString("arg_err")) != null) {
                                    string = error;
                                }
                                // The error view stays hidden unless a non-empty error was passed.
                                if (string.length() > 0) {
                                    RenameBinding renameBinding2 = this.binding;
                                    fb.i_2.c(renameBinding2);
                                    renameBinding2.errorText.setVisibility(0);
                                    RenameBinding renameBinding3 = this.binding;
                                    fb.i_2.c(renameBinding3);
                                    renameBinding3.errorText.setText(string);
                                }
                                RenameBinding renameBinding4 = this.binding;
                                fb.i_2.c(renameBinding4);
                                TextWatcher value = (TextWatcher) this.watcher.getValue();
                                renameBinding4.nameEdit.addTextChangedListener(value);
                                RenameBinding renameBinding5 = this.binding;
                                fb.i_2.c(renameBinding5);
                                renameBinding5.okText.setOnClickListener(new ConfirmClickListener(5, this));
                                RenameBinding renameBinding6 = this.binding;
                                fb.i_2.c(renameBinding6);
                                renameBinding6.cancelText.setOnClickListener(new CancelClickListener(8, this));
                                RenameBinding renameBinding7 = this.binding;
                                fb.i_2.c(renameBinding7);
                                ConstraintLayout constraintLayout2 = renameBinding7.root;
                                fb.i_2.e(constraintLayout2, "binding.root");
                                return constraintLayout2;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; viewId names the lookup that failed.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void y() {
        // Removes the same lazily created watcher that was added, so it cannot fire on a view
        // whose binding is null.
        RenameBinding renameBinding = this.binding;
        fb.i_2.c(renameBinding);
        TextWatcher value = (TextWatcher) this.watcher.getValue();
        renameBinding.nameEdit.removeTextChangedListener(value);
        this.binding = null;
        super.y();
    }

    @Override
    public final void F() {
        ViewGroup viewGroup;
        super.F();
        // The sheet's parent is only known once the dialog view is attached, which is why this
        // runs in onStart and not at creation.
        ViewParent parent = P().getParent();
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        } else {
            viewGroup = null;
        }
        if (viewGroup == null) {
            return;
        }
        // Let the sheet's container fill the available height.
        viewGroup.getLayoutParams().height = -1;
    }

    @Override
    public final int W() {
        // Applies the dialog theme used by this sheet.
        return R.style.PrivateDialog;
    }
}
