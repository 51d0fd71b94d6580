/*
 * Pairs a page of posts with a total count; total is stored as given and need not equal
 * posts.size().
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PostList {
    public final List<Post> posts;
    public final int total;

    public PostList(int total, List posts) {
        Intrinsics.checkNotNullParameter(posts, "posts");
        this.posts = posts;
        this.total = total;
    }
}
