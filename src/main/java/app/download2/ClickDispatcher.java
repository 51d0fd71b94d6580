/*
 * A single View.OnClickListener serves four kinds of click. The mode chosen at construction picks
 * a branch of onClick, and that branch casts owner and payload to the types it expects. Mode 0
 * dismisses the post action sheet and passes the post to its open-original callback. Mode 1
 * reports the tapped quality variant, and mode 2 sends a feed post to the feed listener's primary
 * action. Any other mode retries a download item. If owner or payload does not match the mode, a
 * ClassCastException is thrown at click time, not at construction.
 */
package app.download2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.FeedAdapter;
import app.home.FeedClickListener;
import app.media.Post;
import app.media.Variant;
import id.DownloadItemView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector for onClick. The values 0, 1 and 2 each have their own case, and every other
     * value takes the download-retry branch.
     */
    public final int mode;
    /**
     * Its type depends on mode. It is the sheet in mode 0, a QualityViewHolder in mode 1, a
     * FeedAdapter in mode 2 and a DownloadItemView otherwise.
     */
    public final Object owner;
    public final Object payload;

    public ClickDispatcher(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                PostActionDialogFragment postActionDialogFragment = (PostActionDialogFragment) owner;
                Post post = (Post) payload;
                Intrinsics.checkNotNullParameter(postActionDialogFragment, "this$0");
                // Dismissal is requested before the callback runs, so the callback fires while the
                // sheet is already closing.
                postActionDialogFragment.dismiss();
                Function1 function1 = postActionDialogFragment.onOpenOriginalClick;
                Intrinsics.checkNotNullExpressionValue(post, "post");
                function1.invoke(post);
                return;
            case 1:
                RecyclerView.ViewHolder viewHolder = (QualityAdapter.QualityViewHolder) owner;
                QualityAdapter qualityAdapter = (QualityAdapter) payload;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(qualityAdapter, "this$1");
                // The position is read at click time rather than captured at bind time, because
                // items may have moved since binding. NO_POSITION (-1) or a stale index fails the
                // range check and the click is ignored. For example, position 5 in a three-item
                // list does nothing.
                int position = viewHolder.getBindingAdapterPosition();
                if (position >= 0 && position < qualityAdapter.getItemCount()) {
                    Variant variant = qualityAdapter.getCurrentList().get(position);
                    Intrinsics.checkNotNullExpressionValue(variant, "getItem(pos)");
                    qualityAdapter.clickListener.invoke(variant);
                    return;
                }
                return;
            case 2:
                FeedAdapter feedAdapter = (FeedAdapter) owner;
                // Roles are reversed compared with mode 1: here the owner is the adapter and the
                // payload is the view holder.
                RecyclerView.ViewHolder listViewHolder = (FeedAdapter.ListViewHolder) payload;
                Intrinsics.checkNotNullParameter(feedAdapter, "this$0");
                Intrinsics.checkNotNullParameter(listViewHolder, "this$1");
                FeedClickListener feedClickListener = feedAdapter.clickListener;
                // Throws NullPointerException if no listener was set on the feed adapter before
                // the click.
                Intrinsics.checkNotNull(feedClickListener);
                // A click on a holder that is unbound or being removed has no position and is
                // dropped.
                if (listViewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Object item = feedAdapter.getCurrentList().get(listViewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "currentList[bindingAdapterPosition]");
                feedClickListener.onPrimaryAction((Post) item);
                return;
            default:
                // Default branch: the owner is a DownloadItemView, and the post is passed to the
                // view's try-again callback read at click time.
                DownloadItemView downloadItemView = (DownloadItemView) owner;
                Post post2 = (Post) payload;
                Intrinsics.checkNotNullParameter(downloadItemView, "this$0");
                Intrinsics.checkNotNullParameter(post2, "$post");
                downloadItemView.getOnItemTryAgainClick().invoke(post2);
                return;
        }
    }
}
