/*
 * Runs when an interstitial shown through tryStartDownload is closed. It opens pendingGif by key
 * only when pendingAction is 2 and a gif is stored.
 */
package tweeter.gif.twittervideodownloader.ui.bookmark;

import b.d.b.h;
import b.m;

import tweeter.gif.twittervideodownloader.model.DownloadItem;
import tweeter.gif.twittervideodownloader.utils.GifActions;

final class BookmarkActivity$s$1 extends h implements b.d.a.a_2 {
    final BookmarkActivity$s this$0;

    BookmarkActivity$s$1(BookmarkActivity$s bookmarkActivity$s) {
        super(0);
        this.this$0 = bookmarkActivity$s;
    }

    @Override
    public final Object a() {
        // 2 marks a gif that should be opened once the interstitial is closed
        if (BookmarkActivity.getViewModel(this.this$0.this$0).pendingAction == 2) {
            DownloadItem downloadItem = BookmarkActivity.getViewModel(this.this$0.this$0).pendingGif;
            if (downloadItem != null) {
                GifActions.openGif(this.this$0.this$0, downloadItem.key);
            }
        }
        // Resetting to -1 on every close stops a stale 2 from reopening an old item after a later
        // interstitial, for example one shown by BookmarkActivity$i$1.
        BookmarkActivity.getViewModel(this.this$0.this$0).pendingAction = -1;
        return m.a;
    }
}
