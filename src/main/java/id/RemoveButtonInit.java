/*
 * Lazily provides the row's remove button. invoke finds R.id.btnRemove inside the given
 * DownloadItemView once its layout has been inflated.
 */
package id;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import tweeter.gif.twittervideodownloader.R;

public final class RemoveButtonInit extends Lambda implements Function0 {
   public final DownloadItemView itemView;

   public RemoveButtonInit(DownloadItemView downloadItemView) {
      super(0);
      this.itemView = downloadItemView;
   }

   @Override
   public final Object invoke() {
      return this.itemView.findViewById(R.id.btnRemove);
   }
}
