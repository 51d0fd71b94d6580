/*
 * Callback for a post's primary and secondary actions, each receiving the post.
 */
package app.home;

import app.media.Post;

public interface FeedClickListener {
    void onPrimaryAction( final Post post );
    void onSecondaryAction( final Post post );
}
