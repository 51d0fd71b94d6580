/*
 * Predicate over views that yields true for a view that is not a Flow and whose tag holds no
 * post's id; Flow views always yield false. A view whose tag is not a Long matches no post, so it
 * yields true.
 */
package app.home;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;

import app.media.Post;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UntaggedViewPredicate extends Lambda implements Function1 {
    public final List<Post> posts;

    public UntaggedViewPredicate(List<Post> posts) {
        super(1);
        this.posts = posts;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "view");
        if (!(view instanceof Flow)) {
            // True when no post carries the id stored in the view's tag.
            Post match = null;
            for (Post post : this.posts) {
                Object tag = view.getTag();
                // The tag is read again for each post; with posts 7 and 9 and a tag of 9L, the
                // loop stops at the second post and the result is false.
                if (tag instanceof Long && post.id == ((Number) tag).longValue()) {
                    match = post;
                    break;
                }
            }
            boolean untagged = false;
            if (match == null) {
                untagged = true;
            }
            if (untagged) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
