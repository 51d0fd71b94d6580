/*
 * Callback with no argument that starts TutorialBookmarkActivity. This is the same screen the
 * nav_help menu entry opens.
 */
package tweeter.gif.twittervideodownloader.ui.bookmark;

import android.app.Activity;

import b.d.b.h;
import b.m;

import tweeter.gif.twittervideodownloader.ui.tutorial.TutorialBookmarkActivity;

final class BookmarkActivity$n extends h implements b.d.a.a_2 {
    final BookmarkActivity this$0;

    BookmarkActivity$n(BookmarkActivity bookmarkActivity) {
        super(0);
        this.this$0 = bookmarkActivity;
    }

    @Override
    public final Object a() {
        TutorialBookmarkActivity.companion.start((Activity) this.this$0);
        return m.a;
    }
}
