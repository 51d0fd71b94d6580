/*
 * Callback run for each post emitted by the selected-post LiveData while the action sheet's view
 * exists. It sets the download button from the post's status and attaches a fresh listener to each
 * action button, each capturing this post. Because the listeners are replaced on every emission, a
 * click reports the most recently bound post. It needs the sheet's binding to be non-null and
 * throws otherwise.
 */
package app.download2;

import android.view.View;

import app.binding.PostActionsBinding;
import app.media.Post;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostActionsBinder extends Lambda implements Function1 {
    public final PostActionDialogFragment sheet;

    public PostActionsBinder(PostActionDialogFragment postActionDialogFragment) {
        super(1);
        this.sheet = postActionDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Post post = (Post) obj;
        PostActionDialogFragment postActionDialogFragment = this.sheet;
        PostActionsBinding postActionsBinding = postActionDialogFragment.binding;
        Intrinsics.checkNotNull(postActionsBinding);
        // Download is shown and enabled only when downloadStatus is -1. Any other value, such as 0
        // or 3, hides and disables it.
        postActionsBinding.downloadButton.setVisibility(post.downloadStatus == -1 ? View.VISIBLE : View.GONE);
        PostActionsBinding postActionsBinding2 = postActionDialogFragment.binding;
        Intrinsics.checkNotNull(postActionsBinding2);
        postActionsBinding2.downloadButton.setEnabled(post.downloadStatus == -1);
        PostActionsBinding postActionsBinding3 = postActionDialogFragment.binding;
        Intrinsics.checkNotNull(postActionsBinding3);
        // Each listener takes a mode. For SheetItemClickListener, 0 is delete and 1 is protect.
        // For SheetItemClickListenerAlt, 0 is download and 1 is share. ClickDispatcher mode 0
        // opens the original. Each listener dismisses the sheet and then calls the matching
        // callback field.
        postActionsBinding3.deleteButton.setOnClickListener(new SheetItemClickListener(postActionDialogFragment, post, 0));
        PostActionsBinding postActionsBinding4 = postActionDialogFragment.binding;
        Intrinsics.checkNotNull(postActionsBinding4);
        postActionsBinding4.downloadButton.setOnClickListener(new SheetItemClickListenerAlt(postActionDialogFragment, post, 0));
        PostActionsBinding postActionsBinding5 = postActionDialogFragment.binding;
        Intrinsics.checkNotNull(postActionsBinding5);
        postActionsBinding5.originalTweetButton.setOnClickListener(new ClickDispatcher(postActionDialogFragment, 0, post));
        PostActionsBinding postActionsBinding6 = postActionDialogFragment.binding;
        Intrinsics.checkNotNull(postActionsBinding6);
        postActionsBinding6.protectButton.setOnClickListener(new SheetItemClickListener(postActionDialogFragment, post, 1));
        PostActionsBinding postActionsBinding7 = postActionDialogFragment.binding;
        Intrinsics.checkNotNull(postActionsBinding7);
        postActionsBinding7.shareButton.setOnClickListener(new SheetItemClickListenerAlt(postActionDialogFragment, post, 1));
        return Unit.INSTANCE;
    }
}
