/*
 * Reacts to a string resource id. The done id scrolls the path bar to its end, and any other id
 * opens the create-folder dialog with that string as its message.
 */
package ui.filebrowser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.ActivityFileBinding;

import tweeter.gif.twittervideodownloader.ui.file.FileActivity;

public final class DoneMessageHandler extends Lambda implements Function1 {
    public final FileActivity activity;

    public DoneMessageHandler(FileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object strId){
        if (strId == null ||
                (int) strId != tweeter.gif.twittervideodownloader.R.string.done) {
            Intrinsics.checkNotNullExpressionValue((Integer) strId, "strId");
            String message = activity.getString((Integer) strId);
            Intrinsics.checkNotNullExpressionValue(message, "getString(strId)");
            activity.showCreateFolderDialog(message);
        }
        else {
            ActivityFileBinding binding =
                    activity.binding;
            if (binding == null) {
                // throwUninitializedPropertyAccessException always throws, so the return after it
                // is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return null;
            }
            Runnable local =
                    activity::scrollPathToEnd;
            // The scroll is posted to the container's message queue and runs about 100 ms later,
            // not at once.
            binding.container.postDelayed(local, 100L);
        }
        return Unit.INSTANCE;
    }
}
