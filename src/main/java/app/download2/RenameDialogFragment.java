/*
 * A bottom sheet for renaming a file given as "arg_link". The name field is hinted with the link
 * minus its extension, the extension sits in a separate field, and an optional "arg_err" message
 * is shown. Two lazies hold the shared state: the base name, read by onCreateView and the text
 * watcher, and the watcher itself. The watcher is attached in onCreateView and detached in
 * onDestroyView before the binding is cleared. onStart stretches the sheet's container to full
 * height, and getTheme supplies the dialog style.
 */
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
import androidx.viewbinding.ViewBindings;

import app.binding.RenameBinding;
import app.listeners.CancelClickListener;
import app.listeners.ConfirmClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.R;

public final class RenameDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreateView and nulled in onDestroyView. RenameTextWatcher reads it, so it must be
     * non-null whenever the name text can change.
     */
    public RenameBinding binding;
    /**
     * Starts as RenameDefaultConfirm, which accepts any non-null name and does nothing, until a
     * caller assigns its own callback.
     */
    public Function1<? super String, Unit> onConfirm = RenameDefaultConfirm.INSTANCE;
    /**
     * Lazy, so the same watcher instance is added in onCreateView() and removed in onDestroyView().
     */
    public final Lazy watcher;
    /**
     * The base name is computed once on the first getValue() and then reused: "clip.mp4" gives
     * "clip", "a.b.gif" gives "a.b", and a link with no dot is kept whole.
     */
    public final Lazy initialName;

    public RenameDialogFragment() {
        final class WatcherInitializer extends Lambda implements Function0 {
            public WatcherInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new RenameTextWatcher(RenameDialogFragment.this);
            }
        }
        WatcherInitializer watcherInitializer = new WatcherInitializer();
        // LazyKt.lazy uses synchronized initialization, so the watcher is built at most once, even
        // under concurrent first access.
        watcher = LazyKt.lazy(watcherInitializer);
        // The "arg_link" argument up to its last '.', i.e. the file name without extension.
        final class InitialNameInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Bundle arguments = RenameDialogFragment.this.getArguments();
                String string;
                // Missing arguments and a missing key both give an empty name.
                if (arguments == null || (string = arguments.getString("arg_link")) == null) {
                    string = "";
                }
                int dotIndex = string.lastIndexOf(".");
                // A leading dot counts too: ".mp4" yields an empty base name.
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
        initialName = LazyKt.lazy(initialNameInitializer);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_rename, viewGroup, false);
        int viewId = R.id.etExtension;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, viewId);
        if (editText != null) {
            viewId = R.id.etName;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, viewId);
            if (editText2 != null) {
                viewId = R.id.llEdit;
                // The llEdit container is only checked for presence; the binding does not keep it.
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, viewId)) != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    viewId = R.id.tvCancel;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                    if (textView != null) {
                        viewId = R.id.tvError;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                        if (textView2 != null) {
                            viewId = R.id.tvOK;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                            if (textView3 != null) {
                                this.binding = new RenameBinding(constraintLayout, editText, editText2, textView, textView2, textView3);
                                Lazy initialNameLazy = this.initialName;
                                // The base name is shown as a hint, not as text, so it does not
                                // fill the field.
                                editText2.setHint((String) initialNameLazy.getValue());
                                RenameBinding renameBinding = this.binding;
                                Intrinsics.checkNotNull(renameBinding);
                                Bundle bundle2 = getArguments();
                                String link;
                                // Cuts the name part from the front of the link to leave the
                                // extension: "clip.mp4" gives ".mp4", and an empty name leaves the
                                // link as is.
                                String extension = (bundle2 == null || (link = bundle2.getString("arg_link")) == null) ? null : link.substring(((String) initialNameLazy.getValue()).length());
                                // A link without a dot leaves an empty extension, because the base
                                // name is the whole link. A null extension, from missing
                                // arguments, shows as empty text.
                                renameBinding.extensionEdit.setText(extension);
                                Bundle bundle3 = getArguments();
                                String string = "";
                                String error;
                                // The error is shown only when the string is non-empty; otherwise
                                // errorText keeps the visibility set in the layout.
                                if (bundle3 != null && (error = bundle3.getString("arg_err")) != null) {
                                    string = error;
                                }
                                if (string.length() > 0) {
                                    RenameBinding renameBinding2 = this.binding;
                                    Intrinsics.checkNotNull(renameBinding2);
                                    renameBinding2.errorText.setVisibility(View.VISIBLE);
                                    RenameBinding renameBinding3 = this.binding;
                                    Intrinsics.checkNotNull(renameBinding3);
                                    renameBinding3.errorText.setText(string);
                                }
                                RenameBinding renameBinding4 = this.binding;
                                Intrinsics.checkNotNull(renameBinding4);
                                // The watcher re-evaluates the OK button after each edit of the
                                // name field.
                                TextWatcher textWatcher = (TextWatcher) this.watcher.getValue();
                                renameBinding4.nameEdit.addTextChangedListener(textWatcher);
                                RenameBinding renameBinding5 = this.binding;
                                Intrinsics.checkNotNull(renameBinding5);
                                renameBinding5.okText.setOnClickListener(new ConfirmClickListener(5, this));
                                RenameBinding renameBinding6 = this.binding;
                                Intrinsics.checkNotNull(renameBinding6);
                                renameBinding6.cancelText.setOnClickListener(new CancelClickListener(8, this));
                                RenameBinding renameBinding7 = this.binding;
                                Intrinsics.checkNotNull(renameBinding7);
                                ConstraintLayout constraintLayout2 = renameBinding7.root;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                                return constraintLayout2;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. viewId is the ID of the first missing view, and it is
        // turned into its resource name for the message.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        RenameBinding renameBinding = this.binding;
        // Assumes onCreateView completed. The watcher is removed before the binding is nulled,
        // because its callback would otherwise hit checkNotNull on a null binding.
        Intrinsics.checkNotNull(renameBinding);
        TextWatcher textWatcher = (TextWatcher) this.watcher.getValue();
        renameBinding.nameEdit.removeTextChangedListener(textWatcher);
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        ViewGroup viewGroup;
        super.onStart();
        // If the parent is missing or is not a ViewGroup, the height is left untouched.
        ViewParent parent = requireView().getParent();
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        } else {
            viewGroup = null;
        }
        if (viewGroup == null) {
            return;
        }
        // Let the sheet's container fill the available height.
        viewGroup.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getTheme() {
        // BottomSheetDialogFragment builds its dialog with this style.
        return R.style.PrivateDialog;
    }
}
