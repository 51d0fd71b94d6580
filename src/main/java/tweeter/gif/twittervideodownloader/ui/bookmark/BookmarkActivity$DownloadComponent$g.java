/*
 * Shared no-op handler: a(Object) ignores its argument, and DownloadComponent.onCreate passes
 * INSTANCE as the second handler of the progress-visibility subscription.
 */
package tweeter.gif.twittervideodownloader.ui.bookmark;

import a.a.d.e;

final class BookmarkActivity$DownloadComponent$g<T> implements e {
    public static final BookmarkActivity$DownloadComponent$g INSTANCE = new BookmarkActivity$DownloadComponent$g();

    BookmarkActivity$DownloadComponent$g() {
    }

    @Override
    public final void a(Object obj) {
    }
}
