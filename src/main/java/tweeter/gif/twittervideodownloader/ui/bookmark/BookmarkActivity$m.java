/*
 * List callback that hands the item to BookmarkActivity.downloadGifAsync. That work is held in the
 * activity's compositeDisposable, and the list is reloaded with the switch state when it
 * completes.
 */
package tweeter.gif.twittervideodownloader.ui.bookmark;

import b.d.b.h;
import b.m;

import tweeter.gif.twittervideodownloader.model.DownloadItem;

final class BookmarkActivity$m extends h implements b.d.a.b_2 {
    final BookmarkActivity this$0;

    BookmarkActivity$m(BookmarkActivity bookmarkActivity) {
        super(1);
        this.this$0 = bookmarkActivity;
    }

    @Override
    public final Object a(Object obj) {
        DownloadItem item = (DownloadItem) obj;
        b.d.b.g.b(item, "gif");
        BookmarkActivity.downloadGifAsync(this.this$0, item);
        return m.a;
    }
}
