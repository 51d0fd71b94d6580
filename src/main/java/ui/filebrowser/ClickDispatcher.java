/*
 * Serves as one click listener shared by several list adapters, with clickType selecting which
 * adapter and view holder it was built for. Each branch casts owner and holder to the matching
 * types and reads the tapped row through getBindingAdapterPosition. It then forwards the row to
 * that adapter's callback: a path segment count, or the Post or grid item taken from the adapter's
 * current list. The clickType given at construction must match the owner and holder types, or the
 * casts throw ClassCastException on the first tap.
 */
package ui.filebrowser;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.feed.PostGridAdapter;
import app.home.FeedAdapter;
import app.home.FeedClickListener;
import app.home.PostListener;
import app.home.PostMenuListener;
import app.home.TweetListAdapter;
import app.media.Post;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the path bar, 1 a tweet row preview, 2 a video row
     * primary action, 3 a feed row secondary action, and any other value the post grid.
     */
    public final int clickType;
    public final ListAdapter owner;
    /**
     * The holder is kept so that the position is read at tap time and not when the listener is
     * built, because rows can move after binding.
     */
    public final RecyclerView.ViewHolder holder;

    public ClickDispatcher(ListAdapter owner, RecyclerView.ViewHolder holder, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Each case ends in break, so only one callback runs per tap.
        switch (clickType) {
            case 0:
                PathAdapter pathAdapter = (PathAdapter) owner;
                PathAdapter.PathViewHolder pathHolder = (PathAdapter.PathViewHolder) holder;
                Intrinsics.checkNotNullParameter(pathAdapter, "this$0");
                Intrinsics.checkNotNullParameter(pathHolder, "this$1");
                // Passes the number of segments to keep: a tap on position 0 sends 1, the first
                // segment only.
                // A row with no position (its removal pending) does nothing.
                if (pathHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) break;
                Integer segmentCount = pathHolder.getBindingAdapterPosition() + 1;
                pathAdapter.onPathClick.invoke(segmentCount);
                break;
            case 1:
                TweetListAdapter tweetAdapter = (TweetListAdapter) owner;
                TweetListAdapter.TweetViewHolder tweetHolder =
                        (TweetListAdapter.TweetViewHolder) holder;
                Intrinsics.checkNotNullParameter(tweetAdapter, "this$0");
                Intrinsics.checkNotNullParameter(tweetHolder, "this$1");
                // The listener is checked for null before the position, so an unset listener
                // throws even for a tap on a row that is being removed.
                PostMenuListener menuListener = (PostMenuListener) tweetAdapter.actions;
                Intrinsics.checkNotNull(menuListener);
                // getBindingAdapterPosition is -1 while the holder is unbound or its item is being
                // removed; such a tap does nothing.
                if (tweetHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) break;
                // The position comes from the binding adapter, so it indexes the same current list
                // that the adapter bound the row from.
                Object tweetPost = tweetAdapter.getCurrentList().get(tweetHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(tweetPost, "currentList[bindingAdapterPosition]");
                menuListener.onPostPreview((Post) tweetPost);
                break;
            case 2:
                TweetListAdapter videoAdapter = (TweetListAdapter) owner;
                TweetListAdapter.VideoViewHolder videoHolder =
                        (TweetListAdapter.VideoViewHolder) holder;
                Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(videoHolder, "this$1");
                // This case reads the adapter's listener field, not the actions field that case 1
                // uses, and calls the primary action.
                PostListener postListener = (PostListener) videoAdapter.listener;
                Intrinsics.checkNotNull(postListener);
                // A position of -1 during a pending removal does nothing here as well.
                if (videoHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) break;
                Object videoPost = videoAdapter.getCurrentList().get(videoHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(videoPost, "currentList[bindingAdapterPosition]");
                postListener.onPostPrimaryAction((Post) videoPost);
                break;
            case 3:
                FeedAdapter feedAdapter = (FeedAdapter) owner;
                FeedAdapter.ListViewHolder listHolder =
                        (FeedAdapter.ListViewHolder) holder;
                Intrinsics.checkNotNullParameter(feedAdapter, "this$0");
                Intrinsics.checkNotNullParameter(listHolder, "this$1");
                FeedClickListener clickListener;
                Object feedPost;
                // Feed rows use the adapter's click listener and report a secondary action.
                clickListener = (FeedClickListener) feedAdapter.clickListener;
                Intrinsics.checkNotNull(clickListener);
                // A position of -1 during a pending removal does nothing here as well.
                if (listHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) break;
                feedPost = feedAdapter.getCurrentList().get(
                        listHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(
                        feedPost, "currentList[bindingAdapterPosition]");
                clickListener.onSecondaryAction((Post) feedPost);
                break;
            default:
                PostGridAdapter postGridAdapter = (PostGridAdapter) owner;
                PostGridAdapter.PostViewHolder postViewHolder = (PostGridAdapter.PostViewHolder) holder;
                Intrinsics.checkNotNullParameter(postGridAdapter, "this$0");
                Intrinsics.checkNotNullParameter(postViewHolder, "this$1");
                // Any unlisted clickType reaches this branch, so the owner must then be a
                // PostGridAdapter.
                // A position of -1 during a pending removal does nothing.
                if (postViewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) break;
                Object item = postGridAdapter.getCurrentList().get(
                        postViewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "currentList[bindingAdapterPosition]");
                ((Function1) postGridAdapter.onItemClick).invoke(item);
                break;
        }
    }
}
