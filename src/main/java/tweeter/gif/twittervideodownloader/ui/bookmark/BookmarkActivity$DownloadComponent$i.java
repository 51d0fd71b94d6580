/*
 * Shared no-op handler whose a(Object) ignores its argument; DownloadComponent.onCreate passes
 * INSTANCE as the second handler of the itemChanged subscription.
 */
package tweeter.gif.twittervideodownloader.ui.bookmark;

import a.a.d.e;

final class BookmarkActivity$DownloadComponent$i<T> implements e {
    public static final BookmarkActivity$DownloadComponent$i INSTANCE = new BookmarkActivity$DownloadComponent$i();

    BookmarkActivity$DownloadComponent$i() {
    }

    @Override
    public final void a(Object obj) {
    }
}
