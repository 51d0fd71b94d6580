package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.filebrowser.ClickDispatcher;

import app.media.Post;

import tweeter.gif.twittervideodownloader.R;

/**
 * Grid list adapter for posts: the diff callback matches items by id and compares only isPrivate,
 * each holder caches its views and a centre-crop option, and binding loads the poster with Glide
 * and shows the GIF badge and selection frame from the post's flags.
 */
public final class PostGridAdapter extends ListAdapter {
    public final Function1<Post, Unit> onItemClick;

    public static final class PostDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            Post post = (Post) obj;
            Post post2 = (Post) obj2;
            // Only isPrivate is compared, so for two posts with equal ids a change in poster or
            // isGif alone counts as unchanged and the cell is not rebound.
            return post.isPrivate == post2.isPrivate;
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            Post post = (Post) obj;
            Post post2 = (Post) obj2;
            // Equal ids mark the same post, letting the diff report a move or change instead of a
            // remove plus insert.
            return post.id == post2.id;
        }
    }

    public final class PostViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final ImageView image;
        public final ImageView gifBadge;
        public final FrameLayout selectFrame;
        public final RequestOptions requestOptions;

        public PostViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.img);
            this.gifBadge = view.findViewById(R.id.imgGif);
            this.selectFrame = view.findViewById(R.id.flSelect);
            // Built once per holder and reused on every bind.
            this.requestOptions = new RequestOptions().transform(new CenterCrop());
            // The click listener is attached once when the holder is created, not on each bind.
            view.setOnClickListener(new ClickDispatcher(PostGridAdapter.this, this, 4));
        }
    }

    public PostGridAdapter(PostClickHandler postClickHandler) {
        super(new PostDiffCallback());
        this.onItemClick = postClickHandler;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false);
        return new PostViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PostViewHolder postViewHolder = (PostViewHolder) holder;
        Post post = (Post) getItem(position);
        // Glide ties the load to the item view; loading into the same ImageView replaces any
        // earlier request left from a recycled post.
        Glide.with(postViewHolder.itemView).load(post.poster).apply(postViewHolder.requestOptions).into(postViewHolder.image);
        // Both visibilities are set on every bind because holders are recycled; otherwise a badge
        // or frame from an earlier post would remain.
        postViewHolder.gifBadge.setVisibility(post.isGif ? View.VISIBLE : View.GONE);
        postViewHolder.selectFrame.setVisibility(post.isPrivate ? View.VISIBLE : View.GONE);
    }
}
