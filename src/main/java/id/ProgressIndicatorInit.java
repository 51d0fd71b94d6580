/*
 * Lazily provides the row's progress bar. invoke finds R.id.progressIndicator inside the given
 * DownloadItemView once that view has been inflated.
 */
package id;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import tweeter.gif.twittervideodownloader.R;

public final class ProgressIndicatorInit extends Lambda implements Function0 {
   public final DownloadItemView itemView;

   public ProgressIndicatorInit(DownloadItemView downloadItemView) {
      super(0);
      this.itemView = downloadItemView;
   }

   @Override
   public final Object invoke() {
      return this.itemView.findViewById(R.id.progressIndicator);
   }
}
