/*
 * List callback that passes the item's link, not a saved file path, to GifActions.shareLink. The
 * download row's share action uses shareGif with the path instead.
 */
package tweeter.gif.twittervideodownloader.ui.bookmark;

import b.d.b.h;
import b.m;

import tweeter.gif.twittervideodownloader.model.DownloadItem;
import tweeter.gif.twittervideodownloader.utils.GifActions;

final class BookmarkActivity$k extends h implements b.d.a.b_2 {
    final BookmarkActivity this$0;

    BookmarkActivity$k(BookmarkActivity bookmarkActivity) {
        super(1);
        this.this$0 = bookmarkActivity;
    }

    @Override
    public final Object a(Object obj) {
        DownloadItem item = (DownloadItem) obj;
        b.d.b.g.b(item, "gif");
        GifActions.shareLink(this.this$0, item.link);
        return m.a;
    }
}
