/*
 * Click listener for a post row of TweetListAdapter that dispatches by mode: mode 0 sends the
 * row's post to the adapter's actions as a secondary action, and any other mode sends it as a
 * retry. Both branches read the adapter's actions and the row's post at the moment of the click,
 * so a listener attached once keeps working as rows are rebound or moved.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.Post;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryAdapterClickListener implements View.OnClickListener {
    public final int mode;

    public final TweetListAdapter adapter;

    public final TweetListAdapter.TweetViewHolder holder;

    public SecondaryAdapterClickListener(TweetListAdapter adapter, TweetListAdapter.TweetViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TweetListAdapter.TweetViewHolder holder = this.holder;
        TweetListAdapter adapter = this.adapter;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                PostListener actions = adapter.actions;
                // checkNotNull throws if the adapter has no actions when a tap arrives.
                Intrinsics.checkNotNull(actions);
                // The post is read at click time from the holder's current binding position in the
                // adapter's list.
                // A holder with no position (its removal pending) ignores the tap.
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                // For example, after an item above this row is removed, a holder bound at 5
                // reports 4 here and so delivers the post that is now at 4.
                Object obj = adapter.getCurrentList().get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj, "currentList[bindingAdapterPosition]");
                actions.onPostSecondaryAction((Post) obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                PostMenuListener menuActions = adapter.actions;
                Intrinsics.checkNotNull(menuActions);
                // A holder with no position (its removal pending) ignores the tap.
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                Object item = adapter.getCurrentList().get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "currentList[bindingAdapterPosition]");
                // Retry uses the same post lookup as the secondary action; only the callback
                // differs.
                menuActions.onPostRetry((Post) item);
                return;
        }
    }
}
