/*
 * Shows a list of video Variants as tappable quality rows in a RecyclerView. Each row has a
 * quality label coloured by HD or SD, a resolution, a download-or-play icon, and either a size or
 * a loading spinner. ListAdapter diffs each submitted list with DiffCallback, which treats
 * variants with equal bitrate as the same item. Row taps go to a ClickDispatcher built from the
 * holder and this adapter. clickListener keeps the handler passed to the constructor.
 */
package app.download2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.media.Variant;
import app.util.SizeFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.pref.Pref;

public final class QualityAdapter extends ListAdapter<Variant, RecyclerView.ViewHolder> {
  /**
   * Filled from the VariantSelectionHandler given at construction and typed as a function taking a
   * Variant.
   */
  public final Function1<Variant, Unit> clickListener;

  public static final class DiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      Variant oldItem2 = (Variant) oldItem;
      Variant newItem2 = (Variant) newItem;

      return oldItem2.bitrate == newItem2.bitrate && oldItem2.size == newItem2.size;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      Variant oldItem2 = (Variant) oldItem;
      Variant newItem2 = (Variant) newItem;

      return oldItem2.bitrate == newItem2.bitrate;
    }
  }

  public final class QualityViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_ITEM = 0;

    public final TextView sizeView;

    public final TextView qualityView;

    public final ImageView statusIcon;

    public final TextView resolutionView;

    public final CircularProgressIndicator progressView;

    public QualityViewHolder(View v) {
      super(v);

      View findViewById = v.findViewById(R.id.tvSize);
      Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tvSize)");
      this.sizeView = (TextView) findViewById;
      View findViewById2 = v.findViewById(R.id.tvQuality);
      Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tvQuality)");
      this.qualityView = (TextView) findViewById2;
      View findViewById3 = v.findViewById(R.id.imgStatus);
      Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.imgStatus)");
      this.statusIcon = (ImageView) findViewById3;
      View findViewById4 = v.findViewById(R.id.tvResolution);
      Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.tvResolution)");
      this.resolutionView = (TextView) findViewById4;
      View findViewById5 = v.findViewById(R.id.googleProgressBar);
      Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.googleProgressBar)");
      this.progressView = (CircularProgressIndicator) findViewById5;

      // The click listener is attached once per holder at creation, not on each bind, so rebinding
      // a recycled holder does not create a new one.
      v.setOnClickListener(new ClickDispatcher(this, 1, QualityAdapter.this));
    }
  }

  public QualityAdapter(VariantSelectionHandler clickListener) {
    super(new DiffCallback());
    this.clickListener = clickListener;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");

    View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quality, parent, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   \u2026m_quality, parent, false)");
    return new QualityViewHolder(inflate);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int colorRes;
    QualityViewHolder holder2 = (QualityViewHolder) holder;

    Variant current = getItem(position);

    Intrinsics.checkNotNullExpressionValue(current, "current");

    holder2.qualityView.setText(current.getQuality());
    Context context = holder2.itemView.getContext();
    String quality = current.getQuality();
    // HD is drawn in blue, SD in orange, and any other label in green.
    if (Intrinsics.areEqual(quality, "HD")) {
      colorRes = R.color.blue;
    } else if (Intrinsics.areEqual(quality, "SD")) {
      colorRes = R.color.webOrange;
    } else {
      colorRes = R.color.green;
    }
    holder2.qualityView.setTextColor(ContextCompat.getColor(context, colorRes));
    holder2.resolutionView.setText(current.getResolution());

    int status = current.downloadStatus;
    int icon = R.drawable.ic_file_download_black_24dp;
    // Only status 3 switches to the play icon; every other value keeps the download icon.
    if (status == 3) {
      icon = R.drawable.ic_play_arrow_black_24dp;
    }

    holder2.statusIcon.setImageResource(icon);

    // A size of 0 means not fetched yet; the spinner replaces the size only when size loading is
    // on, else the size is left empty.
    if (current.size == 0L) {
      Pref pref = Pref.instance;
      boolean isLoadSize = (Boolean) Pref.isLoadSizeProp.getValue(pref, Pref.delegatedProperties[2]);
      if (isLoadSize) {
        holder2.sizeView.setVisibility(View.GONE);

        holder2.progressView.setVisibility(View.VISIBLE);
      } else {
        holder2.sizeView.setText("");
        holder2.progressView.setVisibility(View.GONE);
      }
    } else {
      // A size of -1 shows "n/a"; any other non-zero size is formatted by SizeFormatter.
      holder2.sizeView.setText((current.size == -1L) ? "n/a" : SizeFormatter.format(current.size));

      // Visibility is set again here because holders are recycled, and a row that last showed the
      // spinner would otherwise keep its size hidden.
      holder2.sizeView.setVisibility(View.VISIBLE);

      holder2.progressView.setVisibility(View.GONE);
    }
  }
}
