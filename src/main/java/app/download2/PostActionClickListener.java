/*
 * A click handler that dismisses a MediaOptionsSheet, then passes one post to either its
 * open-original callback or its delete callback, chosen by actionId.
 */
package app.download2;

import android.view.View;

import app.media.Post;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same pattern for the original-tweet and delete rows; dismissing first keeps the sheet from staying
 * open behind the callback's result.
 */
public final class PostActionClickListener implements View.OnClickListener {
    // 0 hands the post to onOpenOriginalClick, any other value to onDeleteClick.
    public final int actionId;
    public final MediaOptionsSheet owner;
    public final Post post;

    public PostActionClickListener(MediaOptionsSheet mediaOptionsSheet, Post post, int actionId) {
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
                mediaOptionsSheet.dismiss();
                // The callback is read from the sheet at click time, so one assigned after this
                // listener was created is still the one invoked.
                Function1 function1 = mediaOptionsSheet.onOpenOriginalClick;
                // Throws a NullPointerException if the listener was built with a null post, so
                // callbacks never receive null.
                Intrinsics.checkNotNullExpressionValue(post, "post");
                function1.invoke(post);
                return;
            default:
                Intrinsics.checkNotNullParameter(mediaOptionsSheet, "this$0");
                mediaOptionsSheet.dismiss();
                // Same click-time lookup as the open-original branch, for onDeleteClick.
                Function1 function12 = mediaOptionsSheet.onDeleteClick;
                Intrinsics.checkNotNullExpressionValue(post, "post");
                function12.invoke(post);
                return;
        }
    }
}
