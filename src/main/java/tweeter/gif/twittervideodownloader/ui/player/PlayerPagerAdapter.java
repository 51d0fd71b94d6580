/*
 * Shows a list of posts as RecyclerView pages, one post per page, and moves the screen's single
 * Player between the pages. select records the wanted position and player, takes the player away
 * from the page that held it, and hands it over at once if the wanted page's view is bound.
 * Otherwise onBindViewHolder hands it over when that position is bound, and onViewRecycled takes
 * it back when a view leaves. These three methods share currentHolder, currentPosition and player.
 * The isBookmark flag, fixed at construction, decides which views each page shows, and the page
 * buttons forward their taps to LinkActions.
 */
package tweeter.gif.twittervideodownloader.ui.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.download2.TaggedClickListener;
import app.media.Post;

import playback.LinkActions;

import tweeter.gif.twittervideodownloader.R;

/**
 * The player's pages: one post a page. The screen's single player is handed to the page shown
 * (currentHolder); a tap on a page shows or hides its controls and the app bar with them.
 */
public final class PlayerPagerAdapter extends ListAdapter<Post, PlayerPagerAdapter.PlayerHolder> {
    /**
     * Read by bind on every page to choose between the bookmark views and the download views, and
     * to decide whether a missing file hides the spinner.
     */
    public final boolean isBookmark;
    public final LinkActions linkActions;
    /**
     * The bound page that now holds player, or null when the page at currentPosition has no bound
     * view yet.
     */
    public PlayerHolder currentHolder;
    public boolean controlsVisible = true;
    /**
     * Stays NO_POSITION until the first select, so onBindViewHolder hands the player to no page
     * before then.
     */
    public int currentPosition = RecyclerView.NO_POSITION;
    /**
     * Kept after select so that a page bound later can still receive it.
     */
    public Player player;
    /**
     * Set in onAttachedToRecyclerView, and select dereferences it, so select may only be called
     * once the adapter is attached.
     */
    public RecyclerView recyclerView;

    public PlayerPagerAdapter(boolean isBookmark, LinkActions listener) {
        super(new PostDiff());
        this.isBookmark = isBookmark;
        this.linkActions = listener;
    }

    /** Hands the player to the page at position, now if its view is bound, else when it is. */
    public final void select(int position, Player player) {
        this.currentPosition = position;
        this.player = player;
        // Null when the page at position has no bound view yet, for example a page jumped to
        // before it was laid out.
        PlayerHolder holder = (PlayerHolder) this.recyclerView.findViewHolderForAdapterPosition(position);
        // Only a different holder is detached. Selecting the same page again keeps its player
        // through the setPlayer call below.
        if (this.currentHolder != null && this.currentHolder != holder) {
            this.currentHolder.setPlayer(null);
        }
        this.currentHolder = null;
        if (holder != null) {
            this.currentHolder = holder;
            holder.setPlayer(player);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public PlayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player, parent, false);
        PlayerHolder holder = new PlayerHolder(view, this);
        view.setOnClickListener(new TaggedClickListener(this, 4, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(PlayerHolder holder, int position) {
        holder.bind(getItem(position));
        // Example: select(3, p) while page 3 was unbound left currentHolder null. Binding position
        // 3 here makes that holder current and attaches p.
        if (position == this.currentPosition) {
            this.currentHolder = holder;
            holder.setPlayer(this.player);
        }
    }

    @Override
    public void onViewRecycled(PlayerHolder holder) {
        // Dropping the reference stops select from later detaching a holder that now shows another
        // post. Detaching the player stops a reused view from showing the old video.
        if (holder == this.currentHolder) {
            this.currentHolder = null;
        }
        holder.setPlayer(null);
    }

    public static final class PlayerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final PlayerPagerAdapter adapter;
        public final StyledPlayerView playerView;
        public final StyledPlayerControlView controlView;
        public final ImageView thumbnailView;
        public final View loadingView;
        public final TextView titleView;
        public final TextView nameView;
        public final View shareView;
        public final View shareTwitterView;
        public final View openLinkView;
        public Post post;

        public PlayerHolder(View view, PlayerPagerAdapter adapter) {
            super(view);
            this.adapter = adapter;
            this.playerView = view.findViewById(R.id.playerView);
            this.controlView = view.findViewById(R.id.controlView);
            this.thumbnailView = view.findViewById(R.id.imgThumbnail);
            this.loadingView = view.findViewById(R.id.pbLoading);
            this.titleView = view.findViewById(R.id.tvTitle);
            this.nameView = view.findViewById(R.id.tvName);
            this.shareView = view.findViewById(R.id.btnShare);
            this.shareTwitterView = view.findViewById(R.id.btnShareTwitter);
            this.openLinkView = view.findViewById(R.id.btnOpenLink);
            this.nameView.setOnClickListener(this);
            this.shareView.setOnClickListener(this);
            this.shareTwitterView.setOnClickListener(this);
            this.openLinkView.setOnClickListener(this);
        }

        public final void bind(Post post) {
            this.post = post;
            this.titleView.setText(post.caption);
            this.nameView.setText(post.getHandle());
            // A missing file never loads (the screen reports it instead).
            boolean loads = this.adapter.isBookmark || new File(post.getPath()).exists();
            // Example: a download whose file was deleted gets loads false, so its spinner stays
            // hidden.
            this.loadingView.setVisibility(loads ? View.VISIBLE : View.GONE);
            // A bookmark streams from its link, so its thumbnail stands in until the video is
            // ready; a download plays its file at once. Only a download has a file to share.
            int bookmarkOnly = this.adapter.isBookmark ? View.VISIBLE : View.GONE;
            int downloadOnly = this.adapter.isBookmark ? View.GONE : View.VISIBLE;
            this.thumbnailView.setVisibility(bookmarkOnly);
            if (this.adapter.isBookmark) {
                // Only bookmark pages load a poster. Download pages leave the thumbnail hidden and
                // never load one.
                Glide.with(this.thumbnailView).load(post.poster).into(this.thumbnailView);
            }
            this.shareView.setVisibility(downloadOnly);
            this.shareTwitterView.setVisibility(downloadOnly);
        }

        /**
         * The video surface and the separate control bar always get the same player, and null
         * detaches both.
         */
        public final void setPlayer(Player player) {
            this.playerView.setPlayer(player);
            this.controlView.setPlayer(player);
        }

        @Override
        public void onClick(View view) {
            // Each of the four buttons maps to one LinkActions call on the post bound last. Taps
            // on any other view do nothing here.
            LinkActions actions = this.adapter.linkActions;
            if (view == this.shareView) {
                actions.onShareMedia(this.post);
            } else if (view == this.shareTwitterView) {
                actions.onShareToTwitter(this.post);
            } else if (view == this.openLinkView) {
                actions.onOpenLink(this.post);
            } else if (view == this.nameView) {
                actions.onOpenProfile(this.post);
            }
        }
    }

    static final class PostDiff extends DiffUtil.ItemCallback<Post> {
        @Override
        public boolean areItemsTheSame(Post oldItem, Post newItem) {
            // Posts with the same id count as the same page, so an edited post updates in place.
            // Whole-Post equality decides whether that page is bound again.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(Post oldItem, Post newItem) {
            return oldItem.equals(newItem);
        }
    }
}
