package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.Post;

public class FeedPrimaryClickListener implements View.OnClickListener {
    public final int action;
    public final FeedAdapter adapter;
    public final FeedAdapter.VideoViewHolder holder;

    public FeedPrimaryClickListener( FeedAdapter adapter, FeedAdapter.VideoViewHolder holder, int action ) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick( View v ) {
        assert adapter.menuListener != null;
        if ( holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION ) return;
        // The position is read at click time so the post matches the holder's current binding. A
        // holder with no position (unbound or being removed) ignores the click above.
        Post current = adapter.getCurrentList().get( holder.getBindingAdapterPosition() );
        // Action 0 calls onPrimaryAction, and any other value calls onTweetClicked.
        switch (action) {
            case 0:
                adapter.menuListener.onPrimaryAction( current );
                return;
            default:
                adapter.menuListener.onTweetClicked( current );
                return;
        }
    }
}
