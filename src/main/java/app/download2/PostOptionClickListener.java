package app.download2;

import android.view.View;

import app.media.Post;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click handler for the share and add-to-media-storage rows of a MediaOptionsSheet; one class serves both
 * actions, chosen by actionId, so the sheet needs only one listener type per pair.
 */
public final class PostOptionClickListener implements View.OnClickListener {
    // 0 hands the post to onShareClick, any other value to onAddStorageClick.
    public final int actionId;
    public final MediaOptionsSheet owner;
    public final Post post;

    public PostOptionClickListener(MediaOptionsSheet mediaOptionsSheet, Post post, int actionId) {
        this.actionId = actionId;
        this.owner = mediaOptionsSheet;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Post post = this.post;
        MediaOptionsSheet mediaOptionsSheet = this.owner;
        switch (actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(mediaOptionsSheet, "this$0");
                // The sheet is dismissed before the callback runs, so a callback that opens
                // another dialog or screen does not stack on top of this sheet.
                mediaOptionsSheet.dismiss();
                Function1 function1 = mediaOptionsSheet.onShareClick;
                Intrinsics.checkNotNullExpressionValue(post, "post");
                function1.invoke(post);
                return;
            default:
                Intrinsics.checkNotNullParameter(mediaOptionsSheet, "this$0");
                mediaOptionsSheet.dismiss();
                Function1 function12 = mediaOptionsSheet.onAddStorageClick;
                Intrinsics.checkNotNullExpressionValue(post, "post");
                function12.invoke(post);
                return;
        }
    }
}
