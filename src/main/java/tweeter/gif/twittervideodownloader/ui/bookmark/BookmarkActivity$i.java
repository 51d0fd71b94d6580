/*
 * List callback for downloading an item. It stores the item as pendingGif before requesting
 * storage permission with code 119, because onRequestPermissionsResult reads pendingGif for that
 * code. BookmarkActivity$i$1 is passed as the permission callback.
 */
package tweeter.gif.twittervideodownloader.ui.bookmark;

import b.d.b.h;
import b.m;

import tweeter.gif.twittervideodownloader.model.DownloadItem;
import tweeter.gif.twittervideodownloader.utils.GifActions;

final class BookmarkActivity$i extends h implements b.d.a.b_2 {
    final BookmarkActivity this$0;

    BookmarkActivity$i(BookmarkActivity bookmarkActivity) {
        super(1);
        this.this$0 = bookmarkActivity;
    }

    @Override
    public final Object a(Object obj) {
        final DownloadItem item = (DownloadItem) obj;
        b.d.b.g.b(item, "gif");
        BookmarkActivity.getViewModel(this.this$0).pendingGif = item;
        GifActions.requestStoragePermission(this.this$0, 119, (b.d.a.a_2) new BookmarkActivity$i$1(this, item));
        return m.a;
    }
}
