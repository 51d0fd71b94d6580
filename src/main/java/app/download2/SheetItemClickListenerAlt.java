/*
 * Click listener for the download and share buttons of the post action sheet. Mode 0 calls
 * onDownloadClick and any other mode calls onShareClick. In both cases the sheet's dismissal is
 * requested first, then the captured post is passed on.
 */
package app.download2;

import android.view.View;

import app.media.Post;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SheetItemClickListenerAlt implements View.OnClickListener {
    /**
     * 0 selects download; every other value, such as the 1 passed by PostActionsBinder, selects
     * share.
     */
    public final int mode;
    public final PostActionDialogFragment owner;
    public final Post post;

    public SheetItemClickListenerAlt(PostActionDialogFragment postActionDialogFragment, Post post, int mode) {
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
                // Read at click time, so the sheet's current callback is used rather than
                // whichever one was set when the listener was created.
                Function1 function1 = postActionDialogFragment.onDownloadClick;
                Intrinsics.checkNotNullExpressionValue(post, "post");
                function1.invoke(post);
                return;
            default:
                Intrinsics.checkNotNullParameter(postActionDialogFragment, "this$0");
                postActionDialogFragment.dismiss();
                Function1 function12 = postActionDialogFragment.onShareClick;
                Intrinsics.checkNotNullExpressionValue(post, "post");
                function12.invoke(post);
                return;
        }
    }
}
