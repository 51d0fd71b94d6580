/*
 * Click listener for two buttons of the post action sheet, chosen by mode: 0 for delete and any
 * other value for protect. In both cases it asks the sheet to dismiss and then passes the captured
 * post to the sheet's onDeleteClick or onProtectClick.
 */
package app.download2;

import android.view.View;

import app.media.Post;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SheetItemClickListener implements View.OnClickListener {
    /**
     * 0 routes to onDeleteClick; every other value, such as the 1 passed by PostActionsBinder,
     * routes to onProtectClick.
     */
    public final int mode;
    public final PostActionDialogFragment owner;
    public final Post post;

    public SheetItemClickListener(PostActionDialogFragment postActionDialogFragment, Post post, int mode) {
        this.mode = mode;
        this.owner = postActionDialogFragment;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Post post = this.post;
        PostActionDialogFragment postActionDialogFragment = this.owner;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(postActionDialogFragment, "this$0");
                postActionDialogFragment.dismiss();
                // The callback is read from the sheet at click time, so a callback assigned after
                // this listener was built still receives the post.
                Function1 function1 = postActionDialogFragment.onDeleteClick;
                Intrinsics.checkNotNullExpressionValue(post, "post");
                function1.invoke(post);
                return;
            default:
                Intrinsics.checkNotNullParameter(postActionDialogFragment, "this$0");
                postActionDialogFragment.dismiss();
                Function1 function12 = postActionDialogFragment.onProtectClick;
                Intrinsics.checkNotNullExpressionValue(post, "post");
                function12.invoke(post);
                return;
        }
    }
}
