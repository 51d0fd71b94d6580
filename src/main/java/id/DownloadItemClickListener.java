/*
 * Sends a click on a download row back to that row's callbacks, with the post captured when the
 * listener was made. The callback is read at click time, so it must be set on the view by then or
 * its getter throws.
 */
package id;

import android.view.View;

import app.media.Post;

public final class DownloadItemClickListener implements View.OnClickListener {
   // 0: item click, otherwise: remove click
   public final int mode;
   public final DownloadItemView itemView;
   public final Post post;

   public DownloadItemClickListener(DownloadItemView downloadItemView, Post post, int mode) {
      this.mode = mode;
      this.itemView = downloadItemView;
      this.post = post;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      Post post = this.post;
      DownloadItemView downloadItemView = this.itemView;
      // Mode 1 from the remove button and any other non-zero value both take the default branch.
      switch(mode) {
         case 0:
            downloadItemView.getOnItemClick().invoke(post);
            return;
         default:
            downloadItemView.getOnItemRemoveClick().invoke(post);
            return;
      }
   }
}
