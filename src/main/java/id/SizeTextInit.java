/*
 * Lazily provides the text view showing bytes received. invoke finds R.id.tvSize inside the given
 * DownloadItemView once its layout is inflated.
 */
package id;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import tweeter.gif.twittervideodownloader.R;

public final class SizeTextInit extends Lambda implements Function0 {
   public final DownloadItemView itemView;

   public SizeTextInit(DownloadItemView downloadItemView) {
      super(0);
      this.itemView = downloadItemView;
   }

   @Override
   public final Object invoke() {
      return this.itemView.findViewById(R.id.tvSize);
   }
}
