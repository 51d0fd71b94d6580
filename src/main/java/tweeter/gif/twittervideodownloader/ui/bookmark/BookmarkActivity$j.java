/*
 * List callback that opens the item's link field through BrowserLauncher, with the activity as
 * context. It touches neither the view model nor the download rows.
 */
package tweeter.gif.twittervideodownloader.ui.bookmark;

import android.content.Context;

import b.d.b.h;
import b.m;

import tweeter.gif.twittervideodownloader.browser.BrowserLauncher;
import tweeter.gif.twittervideodownloader.model.DownloadItem;

final class BookmarkActivity$j extends h implements b.d.a.b_2 {
    final BookmarkActivity this$0;

    BookmarkActivity$j(BookmarkActivity bookmarkActivity) {
        super(1);
        this.this$0 = bookmarkActivity;
    }

    @Override
    public final Object a(Object obj) {
        DownloadItem item = (DownloadItem) obj;
        b.d.b.g.b(item, "gif");
        BrowserLauncher.open((Context) this.this$0, item.link);
        return m.a;
    }
}
