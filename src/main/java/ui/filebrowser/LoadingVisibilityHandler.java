/*
 * Shows the activity's progress bar while the received flag is true and hides it otherwise.
 */
package ui.filebrowser;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.ActivityFileBinding;

import tweeter.gif.twittervideodownloader.ui.file.FileActivity;

public final class LoadingVisibilityHandler extends Lambda implements Function1 {
    public final FileActivity activity;

    public LoadingVisibilityHandler(FileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object isLoading){
        ActivityFileBinding binding =
                this.activity.binding;
        if (binding == null){
            // This call always throws, so the view binding must be set before the first call.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        Intrinsics.checkNotNullExpressionValue(
                (Boolean) isLoading, "isLoading");
        // GONE is used rather than INVISIBLE, so the hidden bar takes no layout space; a null flag
        // fails the check above.
        int visibility = (Boolean) isLoading ? View.VISIBLE : View.GONE;
        binding.progressBar.setVisibility(visibility);
        return Unit.INSTANCE;
    }
}
