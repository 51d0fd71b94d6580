/*
 * Permission callback built by BookmarkActivity$i. It offers an interstitial through
 * tryStartDownload and ignores whether one was shown. Then it enqueues the captured gif in the
 * view model.
 */
package tweeter.gif.twittervideodownloader.ui.bookmark;

import b.d.b.h;
import b.m;

import tweeter.gif.twittervideodownloader.model.DownloadItem;

final class BookmarkActivity$i$1 extends h implements b.d.a.a_2 {
    final BookmarkActivity$i this$0;
    final DownloadItem gif;

    BookmarkActivity$i$1(BookmarkActivity$i bookmarkActivity$i, DownloadItem gif) {
        super(0);
        this.this$0 = bookmarkActivity$i;
        this.gif = gif;
    }

    @Override
    public final Object a() {
        BookmarkActivity.tryStartDownload(this.this$0.this$0, this.gif);
        BookmarkActivity.getViewModel(this.this$0.this$0).enqueueDownload(this.gif);
        return m.a;
    }
}
