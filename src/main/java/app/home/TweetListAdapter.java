/*
 * Shows Post items in a RecyclerView in one of two row layouts, fixed per adapter by `viewType`. A
 * value of 1 uses bookmark-feed rows with avatar, name, handle, caption and action buttons; any
 * other value uses compact list rows. DiffCallback treats posts as the same item by id, and as
 * unchanged when create time and download status match. Each holder wires its click listeners
 * once, at creation. It passes the adapter, itself and an integer that tells the shared listener
 * classes which action was pressed.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.download2.TaggedClickListener;
import app.media.Post;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.home.HomeFeedListener;
import ui.filebrowser.ClickDispatcher;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class TweetListAdapter extends ListAdapter<Post, RecyclerView.ViewHolder> {
    /**
     * Receiver for row clicks, and may be null. The constructor taking a HomeFeedListener stores
     * it here, so that object must also be a PostListener.
     */
    public final PostListener listener;
    public final PostMenuListener actions;
    /**
     * A single layout choice for the whole adapter; it is not decided per item.
     */
    public final int viewType;

    public TweetListAdapter() {
        // Mask 7 has bit 0 set, so the listener is dropped. This gives a null listener, null
        // actions and viewType 0, which means plain list rows.
        this((HomeFeedListener) null, 7);
    }

    public TweetListAdapter(HomeFeedListener homeFeedListener, int mask) {
        // When bit 0 of `mask` is set the listener is replaced by null. Actions are always null
        // here and the view type is always 0.
        this((mask & 1) != 0 ? null : homeFeedListener, (PostMenuListener) null, 0);
    }

    public TweetListAdapter(PostListener postListener, PostMenuListener postMenuListener, int viewType) {
        super(new DiffCallback());
        this.actions = postMenuListener;
        this.listener = postListener;
        this.viewType = viewType;
    }

    @Override
    public final int getItemViewType(int position) {
        return this.viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (this.viewType == 1) {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            View feedRow = from.inflate(R.layout.item_bookmark_feed, parent, false);
            Intrinsics.checkNotNullExpressionValue(feedRow, "from(parent.context)\n   \u2026mark_feed, parent, false)");
            return new TweetViewHolder(feedRow);
        }
        View listRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(listRow, "from(parent.context).inf\u2026item_list, parent, false)");
        return new VideoViewHolder(listRow);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Post post = getItem(position);
        // The branch follows the holder class made in `onCreateViewHolder`, which itself depends
        // only on `viewType`.
        if (viewHolder instanceof TweetViewHolder) {
            TweetViewHolder tweetViewHolder = (TweetViewHolder) viewHolder;
            Intrinsics.checkNotNullExpressionValue(post, "current");
            View itemView = tweetViewHolder.itemView;
            // The avatar is cropped to a circle and shows the launcher icon while loading.
            Glide.with(itemView).load(post.avatar).apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_launcher_round)).into(tweetViewHolder.avatarImage);
            Glide.with(itemView).load(post.poster).apply(tweetViewHolder.requestOptions).into(tweetViewHolder.previewImage);
            tweetViewHolder.nameText.setText(post.name);
            tweetViewHolder.screenNameText.setText(post.getHandle());
            tweetViewHolder.captionText.setText(post.caption);
            // The overlay icon tells GIF posts from videos.
            Glide.with(itemView.getContext()).load(post.isGif ? R.drawable.ic_gif_white_24dp : R.drawable.ic_play_arrow_white_24dp)
                    .into(tweetViewHolder.playButton);
        } else {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            Intrinsics.checkNotNullExpressionValue(post, "current");
            Glide.with(videoViewHolder.itemView).load(post.poster).apply(videoViewHolder.requestOptions).into(videoViewHolder.thumbnailImage);
            videoViewHolder.titleText.setText(post.caption);
            // In list rows the second text line shows the post's `name`.
            videoViewHolder.sizeText.setText(post.name);
            // The divider is hidden only under the last row. For a 3-item list, position 2 is
            // invisible and positions 0 and 1 are visible.
            videoViewHolder.divider.setVisibility(position == getCurrentList().size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            Post oldPost = (Post) oldItem;
            Post newPost = (Post) newItem;
            // Only `createTime` and `downloadStatus` are compared. A change to any other field,
            // such as the caption, does not rebind the row.
            return oldPost.createTime == newPost.createTime && oldPost.downloadStatus == newPost.downloadStatus;
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Identity is the post id, so a replaced Post object with the same id is animated as
            // an update, not a remove and insert.
            return ((Post) oldItem).id == ((Post) newItem).id;
        }
    }

    public final class TweetViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;
        public final ImageView avatarImage;
        public final ImageView previewImage;
        public final TextView captionText;
        public final TextView nameText;
        public final ImageView playButton;
        public final RequestOptions requestOptions;
        public final TextView screenNameText;

        public TweetViewHolder(View view) {
            super(view);
            this.avatarImage = (ImageView) view.findViewById(R.id.imgAvatar);
            this.previewImage = (ImageView) view.findViewById(R.id.imgPreview);
            this.nameText = (TextView) view.findViewById(R.id.tvName);
            this.screenNameText = (TextView) view.findViewById(R.id.tvScreenName);
            this.captionText = (TextView) view.findViewById(R.id.tvCaption);
            this.playButton = (ImageView) view.findViewById(R.id.btnPlay);
            // The buttons are wired here and not kept as fields, because they need no per-bind
            // changes.
            MaterialButton moreButton = (MaterialButton) view.findViewById(R.id.btnMore);
            MaterialButton tweetButton = (MaterialButton) view.findViewById(R.id.btnTweet);
            MaterialButton downloadButton = (MaterialButton) view.findViewById(R.id.btnDownload);
            MaterialButton shareButton = (MaterialButton) view.findViewById(R.id.btnShare);
            // Posters are fitted inside the view and then given rounded corners of the
            // `img_corner` dimension. List rows use centre-crop instead.
            BaseRequestOptions transformed = new RequestOptions().transform(new FitCenter(), new RoundedCorners(view.getContext().getResources().getDimensionPixelSize(R.dimen.img_corner)));
            Intrinsics.checkNotNullExpressionValue(transformed, "RequestOptions().transfo\u2026en.img_corner))\n        )");
            this.requestOptions = (RequestOptions) transformed;
            // The trailing int chooses the action within the shared listener class: 0 here for the
            // row and "more", 1 for tweet and share.
            view.setOnClickListener(new AdapterClickListener(TweetListAdapter.this, this, 0));
            moreButton.setOnClickListener(new SecondaryAdapterClickListener(TweetListAdapter.this, this, 0));
            downloadButton.setOnClickListener(new ClickDispatcher(TweetListAdapter.this, this, 1));
            tweetButton.setOnClickListener(new AdapterClickListener(TweetListAdapter.this, this, 1));
            shareButton.setOnClickListener(new SecondaryAdapterClickListener(TweetListAdapter.this, this, 1));
        }
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;
        public final TextView titleText;
        public final TextView sizeText;
        public final View divider;
        public final ImageView thumbnailImage;
        public final RequestOptions requestOptions;

        public VideoViewHolder(View view) {
            super(view);
            View titleView = view.findViewById(R.id.tvTitle);
            // Each lookup is checked, so a layout missing one of these ids fails when the holder
            // is built rather than later during binding.
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tvTitle)");
            this.titleText = (TextView) titleView;
            View sizeView = view.findViewById(R.id.tvSize);
            Intrinsics.checkNotNullExpressionValue(sizeView, "itemView.findViewById(R.id.tvSize)");
            this.sizeText = (TextView) sizeView;
            View dividerView = view.findViewById(R.id.divider);
            Intrinsics.checkNotNullExpressionValue(dividerView, "itemView.findViewById(R.id.divider)");
            this.divider = dividerView;
            View moreView = view.findViewById(R.id.btnMore);
            Intrinsics.checkNotNullExpressionValue(moreView, "itemView.findViewById(R.id.btnMore)");
            MaterialButton moreButton = (MaterialButton) moreView;
            View thumbnailView = view.findViewById(R.id.imgThumbnail);
            Intrinsics.checkNotNullExpressionValue(thumbnailView, "itemView.findViewById(R.id.imgThumbnail)");
            this.thumbnailImage = (ImageView) thumbnailView;
            BaseRequestOptions transformed = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(view.getContext().getResources().getDimensionPixelSize(R.dimen.img_corner)));
            Intrinsics.checkNotNullExpressionValue(transformed, "RequestOptions().transfo\u2026en.img_corner))\n        )");
            this.requestOptions = (RequestOptions) transformed;
            // Tag 2 marks the list-row variants of the dispatchers for both the row tap and the
            // "more" button.
            view.setOnClickListener(new ClickDispatcher(TweetListAdapter.this, this, 2));
            moreButton.setOnClickListener(new TaggedClickListener(TweetListAdapter.this, 2, this));
        }
    }
}
