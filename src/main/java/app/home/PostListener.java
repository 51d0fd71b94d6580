/*
 * Callbacks for a post's primary and secondary actions, each given the tapped Post.
 */
package app.home;

import app.media.Post;

public interface PostListener {
    void onPostPrimaryAction(Post post);

    void onPostSecondaryAction(Post post);
}
