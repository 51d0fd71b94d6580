/*
 * Adds preview, retry and save callbacks on top of the primary and secondary post actions.
 */
package app.home;

import app.media.Post;

public interface PostMenuListener extends PostListener {
    void onPostPreview(Post post);

    void onPostRetry(Post post);

    void onPostSave(Post post);
}
