/*
 * List callback that hands the item to BookmarkActivity.downloadGif. That method runs
 * GifRepository.deleteBookmark on it and reloads the list when it completes.
 */
package tweeter.gif.twittervideodownloader.ui.bookmark;

import b.d.b.h;
import b.m;

import tweeter.gif.twittervideodownloader.model.DownloadItem;

final class BookmarkActivity$l extends h implements b.d.a.b_2 {
    final BookmarkActivity this$0;

    BookmarkActivity$l(BookmarkActivity bookmarkActivity) {
        super(1);
        this.this$0 = bookmarkActivity;
    }

    @Override
    public final Object a(Object obj) {
        DownloadItem item = (DownloadItem) obj;
        b.d.b.g.b(item, "gif");
        BookmarkActivity.downloadGif(this.this$0, item);
        return m.a;
    }
}
