/*
 * Handles clicks on a feed card's play and retweet buttons by reading the holder's post from the
 * adapter's current list at click time. Action 0 calls onPrimaryAction on the menu listener, and
 * any other value calls onItemTapped.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.Post;

public class FeedSecondaryClickListener implements View.OnClickListener {
    public final int action;
    public final FeedAdapter adapter;
    public final FeedAdapter.VideoViewHolder holder;

    public FeedSecondaryClickListener( FeedAdapter adapter, FeedAdapter.VideoViewHolder holder, int action ) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick( View v ) {
        assert adapter.menuListener != null;
        // Unbound or removed holders report NO_POSITION, and the click is dropped.
        if ( holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION ) return;
        Post current = adapter.getCurrentList().get( holder.getBindingAdapterPosition() );
        switch (action) {
            case 0:
                adapter.menuListener.onPrimaryAction( current );
                return;
            default:
                adapter.menuListener.onItemTapped( current );
                return;
        }
    }
}
