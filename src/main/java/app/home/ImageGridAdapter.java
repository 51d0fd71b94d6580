package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.download2.TaggedClickListener;
import app.media.ThumbnailLink;
import tweeter.gif.twittervideodownloader.R;

/**
 * Grid adapter for thumbnails that forwards taps to onItemClick.
 */
public final class ImageGridAdapter extends androidx.recyclerview.widget.v_2 {
    public final eb.l_2<ThumbnailLink, ta.j_2> onItemClick;

    public static final class ImageDiffCallback extends androidx.recyclerview.widget.q_2.e_2 {
        @Override
        public final boolean a(Object oldItem, Object newItem) {
            // Both checks compare null with null, so items are always reported the same and the
            // same content.
            return fb.i_2.a(null, null);
        }

        @Override
        public final boolean b(Object oldItem, Object newItem) {
            return fb.i_2.a(null, null);
        }
    }

    public final class ImageViewHolder extends RecyclerView.b0_2 {
        public static final int DEFAULT_INDEX;
        public final ImageView image;
        public final FrameLayout selectFrame;
        public final p3.e_2 requestOptions;

        static {
            DEFAULT_INDEX = 0;
        }

        public ImageViewHolder(View view) {
            super(view);
            View imageView = view.findViewById(R.id.img);
            fb.i_2.e(imageView, "itemView.findViewById(R.id.img)");
            this.image = (ImageView) imageView;
            View gifView = view.findViewById(R.id.imgGif);
            fb.i_2.e(gifView, "itemView.findViewById(R.id.imgGif)");
            ImageView gifImage = (ImageView) gifView;
            View selectView = view.findViewById(R.id.flSelect);
            fb.i_2.e(selectView, "itemView.findViewById(R.id.flSelect)");
            this.selectFrame = (FrameLayout) selectView;
            // Every holder builds its own request options with a g3.g_2 transformation.
            p3.a_2 options = new p3.e_2().q(new g3.g_2(), true);
            fb.i_2.e(options, "RequestOptions().transfo\u2026en.img_corner))\n        )");
            this.requestOptions = (p3.e_2) options;
            // The tap listener is set once per holder, not on each bind.
            view.setOnClickListener(new TaggedClickListener(ImageGridAdapter.this, 3, this));
        }
    }

    public ImageGridAdapter(ThumbnailClickLambda onItemClick) {
        super(new ImageDiffCallback());
        this.onItemClick = onItemClick;
    }

    @Override
    public final void g(RecyclerView.b0_2 viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        fb.i_2.e((ThumbnailLink) n(position), "current");
        // The item is fetched and checked for null, but the load passes null, so no item data is
        // shown.
        t2.c_2.g(holder.a).k(null).t(holder.requestOptions).v(holder.image);
        // The selection frame is hidden on every bind.
        holder.selectFrame.setVisibility(8);
    }

    @Override
    public final RecyclerView.b0_2 h(RecyclerView parent, int viewType) {
        fb.i_2.f(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false);
        fb.i_2.e(inflate, "from(parent.context).inf\u2026item_grid, parent, false)");
        return new ImageViewHolder(inflate);
    }
}
