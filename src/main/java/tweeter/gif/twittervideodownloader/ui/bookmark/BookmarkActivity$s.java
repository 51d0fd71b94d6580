/*
 * Produces the close callback for onClosedInterstitial$delegate: each a() call builds a new
 * BookmarkActivity$s$1 bound to the same activity.
 */
package tweeter.gif.twittervideodownloader.ui.bookmark;

import b.d.b.h;

final class BookmarkActivity$s extends h implements b.d.a.a_2 {
    final BookmarkActivity this$0;

    BookmarkActivity$s(BookmarkActivity bookmarkActivity) {
        super(0);
        this.this$0 = bookmarkActivity;
    }

    @Override
    public final Object a() {
        return new BookmarkActivity$s$1(this);
    }
}
