/*
 * Lazily provides the ImageView that Glide loads the poster into. invoke finds R.id.imgThumbnail
 * inside the inflated DownloadItemView.
 */
package id;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import tweeter.gif.twittervideodownloader.R;

public final class ThumbnailInit extends Lambda implements Function0 {
   public final DownloadItemView itemView;

   public ThumbnailInit(DownloadItemView downloadItemView) {
      super(0);
      this.itemView = downloadItemView;
   }

   @Override
   public final Object invoke() {
      return this.itemView.findViewById(R.id.imgThumbnail);
   }
}
