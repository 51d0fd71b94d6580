package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.Post;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a post row: mode 0 runs the primary action, any other mode saves the post.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final int mode;

    public final TweetListAdapter adapter;

    public final TweetListAdapter.TweetViewHolder holder;

    public AdapterClickListener(TweetListAdapter adapter, TweetListAdapter.TweetViewHolder holder, int mode) {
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
                Intrinsics.checkNotNull(actions);
                // The post is looked up at click time by the holder's current binding position, so
                // it follows rows that moved since binding.
                // A holder with no position (its removal pending) ignores the tap.
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                Object obj = adapter.getCurrentList().get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj, "currentList[bindingAdapterPosition]");
                actions.onPostPrimaryAction((Post) obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Both branches read the same actions field, so the listener stored there must
                // also implement PostMenuListener.
                PostMenuListener menuActions = adapter.actions;
                Intrinsics.checkNotNull(menuActions);
                // A holder with no position (its removal pending) ignores the tap.
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                Object item = adapter.getCurrentList().get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "currentList[bindingAdapterPosition]");
                menuActions.onPostSave((Post) item);
                return;
        }
    }
}
