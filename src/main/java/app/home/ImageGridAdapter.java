/*
 * Shows a grid of thumbnail links, loading each link's image with Glide and marking chosen ones
 * with a selection frame. List updates are diffed with ImageDiffCallback, which treats rows as the
 * same item by link and redraws them when the items are not equal. Each holder attaches one click
 * listener, built from the adapter, a mode value and the holder itself. The callback given to the
 * constructor is kept as onItemClick.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import app.download2.TaggedClickListener;
import app.media.ThumbnailLink;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import tweeter.gif.twittervideodownloader.R;

public final class ImageGridAdapter extends ListAdapter {
    public final Function1<ThumbnailLink, Unit> onItemClick;

    /**
     * Because identity rests on the link alone, flipping isChoose on the same link shows up as a
     * change to that row rather than a removal and an insertion; areContentsTheSame then depends
     * on ThumbnailLink's equals.
     */
    public static final class ImageDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            // The same link is the same item, and the same fields are the
            // same content.
            return Intrinsics.areEqual(((ThumbnailLink) oldItem).link, ((ThumbnailLink) newItem).link);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX;
        public final ImageView image;
        public final FrameLayout selectFrame;
        /**
         * Built once per holder and reused on every bind.
         */
        public final RequestOptions requestOptions;

        static {
            DEFAULT_INDEX = 0;
        }

        public ImageViewHolder(View view) {
            super(view);
            // Each lookup is checked for null, so a layout missing img, imgGif or flSelect throws
            // when the holder is built rather than at bind time.
            View imageView = view.findViewById(R.id.img);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.img)");
            this.image = (ImageView) imageView;
            View gifView = view.findViewById(R.id.imgGif);
            Intrinsics.checkNotNullExpressionValue(gifView, "itemView.findViewById(R.id.imgGif)");
            ImageView gifImage = (ImageView) gifView;
            View selectView = view.findViewById(R.id.flSelect);
            Intrinsics.checkNotNullExpressionValue(selectView, "itemView.findViewById(R.id.flSelect)");
            this.selectFrame = (FrameLayout) selectView;
            // Every holder builds its own request options with a CenterCrop transformation.
            BaseRequestOptions options = new RequestOptions().transform(new CenterCrop());
            Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().transfo\u2026en.img_corner))\n        )");
            this.requestOptions = (RequestOptions) options;
            // The listener is attached once here, not on each bind, and receives this adapter, a
            // mode value and this holder.
            view.setOnClickListener(new TaggedClickListener(ImageGridAdapter.this, 3, this));
        }
    }

    public ImageGridAdapter(ThumbnailToggleHandler onItemClick) {
        super(new ImageDiffCallback());
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        ThumbnailLink current = (ThumbnailLink) getItem(position);
        Intrinsics.checkNotNullExpressionValue(current, "current");
        // The item is fetched and checked for null, and its link is loaded, so its image is
        // shown.
        Glide.with(holder.itemView).load(current.link).apply(holder.requestOptions).into(holder.image);
        // The selection frame shows on a chosen thumbnail only.
        holder.selectFrame.setVisibility(current.isChoose ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so that RecyclerView adds the row view itself, while the parent
        // still supplies its layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026item_grid, parent, false)");
        return new ImageViewHolder(inflate);
    }
}
