/*
 * Supplies compositeDisposable$delegate in BookmarkActivity: a() returns a fresh a.a.b.a_2 on
 * every call.
 */
package tweeter.gif.twittervideodownloader.ui.bookmark;

import b.d.b.h;

final class BookmarkActivity$c extends h implements b.d.a.a_2 {
    public static final BookmarkActivity$c INSTANCE = new BookmarkActivity$c();

    BookmarkActivity$c() {
        super(0);
    }

    @Override
    public final Object a() {
        return new a.a.b.a_2();
    }
}
