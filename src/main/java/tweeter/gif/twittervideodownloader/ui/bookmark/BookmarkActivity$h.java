/*
 * List callback that opens an item, first offering an interstitial through tryStartDownload. When
 * one is shown, pendingAction becomes 2 so that BookmarkActivity$s$1 opens pendingGif once it
 * closes. Otherwise the item opens at once by its key.
 */
package tweeter.gif.twittervideodownloader.ui.bookmark;

import b.d.b.h;
import b.m;

import tweeter.gif.twittervideodownloader.model.DownloadItem;
import tweeter.gif.twittervideodownloader.utils.GifActions;

final class BookmarkActivity$h extends h implements b.d.a.b_2 {
    final BookmarkActivity this$0;

    BookmarkActivity$h(BookmarkActivity bookmarkActivity) {
        super(1);
        this.this$0 = bookmarkActivity;
    }

    @Override
    public final Object a(Object obj) {
        DownloadItem item = (DownloadItem) obj;
        b.d.b.g.b(item, "gif");
        if (BookmarkActivity.tryStartDownload(this.this$0, item)) {
            BookmarkActivity.getViewModel(this.this$0).pendingAction = 2;
        } else {
            GifActions.openGif(this.this$0, item.key);
        }
        return m.a;
    }
}
