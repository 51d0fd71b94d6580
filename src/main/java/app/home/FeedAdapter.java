/*
 * Shows a list of posts in a RecyclerView using one of two layouts, picked once for the whole
 * adapter: a feed card bound by VideoViewHolder when viewType is 1, or a compact row bound by
 * ListViewHolder otherwise. ListAdapter diffs each new list with FeedDiffCallback, and every
 * holder reads its post from the current list at click time. Card clicks go through the
 * Feed*ClickListener classes to menuListener, so a card adapter needs a non-null menu listener.
 * Row clicks go to dispatcher objects that are given this adapter and the holder.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import com.bumptech.glide.Glide;
import app.download2.ClickDispatcher;
import app.media.Post;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.home.HomeMenuListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * List adapter for posts, shown either as feed cards or as compact list rows.
 */
public class FeedAdapter extends ListAdapter<Post, RecyclerView.ViewHolder> {
    /**
     * Only this value selects the card layout, and the two-argument constructor always passes 0,
     * so cards need the three-argument constructor.
     */
    private static final int VIEW_TYPE_FEED = 1;

    public final FeedClickListener clickListener;
    public final FeedMenuListener menuListener;
    public final int viewType;

    public FeedAdapter() {
        // Mask 7 has bit 0 set (7 & 1 = 1), so no listener is kept and the adapter shows list rows
        // with no listeners at all.
        this( null, 7 );
    }

    // A set bit 0 in mask leaves the listener out; no menu listener, list rows.
    public FeedAdapter(HomeMenuListener listener, int mask ) {
        // With bit 0 clear, for example mask 0 or 6, the given listener becomes clickListener.
        this( (mask & 1) != 0 ? null : listener, null, 0 );
    }

    public FeedAdapter(FeedClickListener clickListener, FeedMenuListener menuListener, int viewType ) {
        super(new FeedDiffCallback());
        this.clickListener = clickListener;
        this.menuListener = menuListener;
        this.viewType = viewType;
    }

    /**
     * Every position reports the adapter-wide viewType, so RecyclerView never mixes layouts or
     * recycles holders across types.
     */
    @Override
    public int getItemViewType( int position ) {
        return viewType;
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
        // Switches on the field rather than the parameter; both hold the same value because
        // getItemViewType returns the field.
        switch (this.viewType) {
            case VIEW_TYPE_FEED: {
                // The view is inflated against parent for its layout params but not attached,
                // because RecyclerView attaches it.
                @NonNull View view = LayoutInflater.from( parent.getContext() )
                    .inflate( R.layout.item_feed, parent, false);
                return new VideoViewHolder(view);
            }
            default: {
                @NonNull View view = LayoutInflater.from( parent.getContext() )
                    .inflate( R.layout.item_list, parent, false);
                return new ListViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position ) {
        @NonNull Post current = getItem(position);

        // The holder's class, fixed by the layout chosen at creation, decides how to bind; list
        // rows also need the position to place the divider.
        if( holder instanceof VideoViewHolder ) {
            VideoViewHolder currentCast = (VideoViewHolder) holder;
            currentCast.bindTo(current);
        } else {
            ListViewHolder viewHolder = (ListViewHolder) holder;
            viewHolder.bindTo(current, position);
        }
    }

    public final class ListViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;

        public final @NonNull TextView titleView;
        public final @NonNull TextView sizeView;
        public final @NonNull View dividerView;
        public final @NonNull ImageView thumbnailView;
        public final @NonNull RequestOptions requestOptions;

        public ListViewHolder(View itemView) {
            super( itemView );

            titleView = itemView.findViewById( R.id.tvTitle );
            sizeView = itemView.findViewById( R.id.tvSize );
            dividerView = itemView.findViewById( R.id.divider );
            MaterialButton moreButton = itemView.findViewById(R.id.btnMore);
            thumbnailView = itemView.findViewById( R.id.imgThumbnail );
            // Center-crops the thumbnail and then rounds its corners by the img_corner_feed
            // dimension in pixels. The options are built once here and reused on every bind.
            requestOptions = (RequestOptions) new RequestOptions()
                .transform(new CenterCrop(),
                    new RoundedCorners( itemView.getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.img_corner_feed)
                    )
                );

            // The row and its more button each get a dispatcher holding this adapter and this
            // holder, with codes 2 and 3.
            itemView.setOnClickListener(new ClickDispatcher(FeedAdapter.this, 2, this));
            moreButton.setOnClickListener( new ui.filebrowser.ClickDispatcher( FeedAdapter.this, this, 3 ));
        }

        public void bindTo(@NonNull Post current, int position) {
            Glide.with( itemView )
                .load(current.poster)
                .apply(requestOptions)
                .into(thumbnailView);

            // The title view shows the caption, and the size view shows the name.
            titleView.setText(current.caption);
            sizeView.setText( current.name );

            // The divider is hidden on the last row only. With 3 posts, position 2 equals 3 - 1
            // and gets INVISIBLE, which keeps its space, while positions 0 and 1 stay VISIBLE.
            int visibility = ((position == FeedAdapter.this.getCurrentList().size() - 1) ? View.INVISIBLE : View.VISIBLE);
            dividerView.setVisibility( visibility );
        }
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {

        public final @NonNull ImageView avatarView;
        public final @NonNull ImageView previewView;
        public final @NonNull TextView nameView;
        public final @NonNull TextView screenNameView;
        public final @NonNull TextView captionView;
        public final @NonNull ImageView playButton;
        public final @NonNull RequestOptions requestOptions;

        public VideoViewHolder(View itemView ) {
            super( itemView );
            avatarView = itemView.findViewById( R.id.imgAvatar );
            previewView = itemView.findViewById( R.id.imgPreview );
            nameView = itemView.findViewById( R.id.tvName );
            screenNameView = itemView.findViewById( R.id.tvScreenName );
            captionView = itemView.findViewById( R.id.tvCaption );
            playButton = itemView.findViewById(R.id.btnPlay);
            MaterialButton moreButton = itemView.findViewById( R.id.btnMore );
            MaterialButton tweetButton = itemView.findViewById( R.id.btnTweet );
            MaterialButton retweetButton = itemView.findViewById( R.id.btnRetweet );
            MaterialButton shareButton = itemView.findViewById( R.id.btnShare );

            // Fits the preview inside the view, then rounds its corners by img_corner; unlike list
            // rows, the image is not cropped.
            requestOptions = (RequestOptions) new RequestOptions()
                .transform(new FitCenter(),
                    new RoundedCorners( itemView.getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.img_corner)
                    )
                );

            // Actions through menuListener: the card tap and the play button both call
            // onPrimaryAction, more calls onSecondaryAction, tweet calls onTweetClicked, retweet
            // calls onItemTapped and share calls onItemAction.
            itemView.setOnClickListener(new FeedPrimaryClickListener(FeedAdapter.this, this, 0));
            playButton.setOnClickListener(new FeedSecondaryClickListener(FeedAdapter.this, this, 0));
            moreButton.setOnClickListener(new FeedMoreClickListener(FeedAdapter.this, this, 0));
            tweetButton.setOnClickListener(new FeedPrimaryClickListener(FeedAdapter.this, this, 1));
            retweetButton.setOnClickListener(new FeedSecondaryClickListener(FeedAdapter.this, this, 1));
            shareButton.setOnClickListener(new FeedMoreClickListener(FeedAdapter.this, this, 1));
        }

        /**
         *  Bind ViewHolder to data item
         */
        public void bindTo( Post post ) {
            // The avatar is circle-cropped and shows the launcher icon while it loads.
            Glide.with( itemView )
                .load(post.avatar)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_launcher_round))
                .into(avatarView);

            Glide.with( itemView )
                .load(post.poster)
                .apply(requestOptions)
                .into(previewView);

            nameView.setText(post.name);
            screenNameView.setText(post.getHandle());
            captionView.setText(post.caption);

            /* Play button icon depends on whether the post is a GIF */
            int playResource = (post.isGif ? R.drawable.ic_gif_white_24dp : R.drawable.ic_play_arrow_white_24dp);
            // Glide loads the chosen drawable resource into the button, which is an ImageView
            // here.
            Glide.with( itemView.getContext() )
                .load(playResource)
                .into(playButton);
        }
    }

    /**
     * Identity is the post id, and contents are judged by the same id check. A post that keeps its
     * id therefore counts as unchanged, and its row is not rebound when its other fields change.
     */
    public static final class FeedDiffCallback extends DiffUtil.ItemCallback<Post> {
        @Override
        public boolean areItemsTheSame( @NonNull Post oldItem, @NonNull Post newItem ) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame( @NonNull Post oldItem, @NonNull Post newItem ) {
            return oldItem.id == newItem.id;
        }
    }
}
