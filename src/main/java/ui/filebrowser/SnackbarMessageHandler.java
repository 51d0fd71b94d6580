/*
 * Shows a short Snackbar on the activity's root view with the text of the received string resource
 * id.
 */
package ui.filebrowser;

import com.google.android.material.snackbar.Snackbar;

import app.binding.ActivityFileBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.ui.file.FileActivity;

public final class SnackbarMessageHandler extends Lambda implements Function1 {
    public final FileActivity activity;

    public SnackbarMessageHandler(FileActivity activity){
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object strId){
        ActivityFileBinding binding =
                this.activity.binding;
        if (binding == null) {
            // This always throws while the binding is not yet set, so no Snackbar can be shown
            // before then.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        Intrinsics.checkNotNullExpressionValue((Integer) strId, "strId");
        int messageId = (Integer) strId;
        // The id is passed as a resource, so Snackbar resolves the text itself; a null id fails
        // the check above first.
        Snackbar.make(binding.root, messageId, Snackbar.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
