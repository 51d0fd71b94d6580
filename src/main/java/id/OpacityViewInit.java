/*
 * Lazily provides the overlay view whose alpha dims the thumbnail. invoke finds R.id.viewOpacity
 * inside the inflated DownloadItemView.
 */
package id;

import android.view.View;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import tweeter.gif.twittervideodownloader.R;

public final class OpacityViewInit extends Lambda implements Function0 {
   public final DownloadItemView itemView;

   public OpacityViewInit(DownloadItemView downloadItemView) {
      super(0);
      this.itemView = downloadItemView;
   }

   @Override
   public final Object invoke() {
      return this.itemView.findViewById(R.id.viewOpacity);
   }
}
