/*
 * A click handler that dismisses a MediaOptionsSheet, then hands one post to either its retweet
 * callback or its protect callback, picked by actionId.
 */
package app.download2;

import android.view.View;

import app.media.Post;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same pattern as PostOptionClickListener, for the retweet and protect rows; the sheet is dismissed
 * before the callback is invoked.
 */
public final class PostMenuClickListener implements View.OnClickListener {
    // 0 hands the post to onReTweetClick, any other value to onProtectClick.
    public final int actionId;
    public final MediaOptionsSheet owner;
    public final Post post;

    /**
     * PostClickBinder builds this with 0 for titleText and 1 for sixthView.
     */
    public PostMenuClickListener(MediaOptionsSheet mediaOptionsSheet, Post post, int actionId) {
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
                // Read from the sheet when clicked, not when the listener was built, so a later
                // reassignment of onReTweetClick takes effect.
                Function1 function1 = mediaOptionsSheet.onReTweetClick;
                // A null post fails here with a NullPointerException before any callback is
                // invoked.
                Intrinsics.checkNotNullExpressionValue(post, "post");
                function1.invoke(post);
                return;
            default:
                Intrinsics.checkNotNullParameter(mediaOptionsSheet, "this$0");
                mediaOptionsSheet.dismiss();
                // Same click-time lookup, for onProtectClick.
                Function1 function12 = mediaOptionsSheet.onProtectClick;
                Intrinsics.checkNotNullExpressionValue(post, "post");
                function12.invoke(post);
                return;
        }
    }
}
