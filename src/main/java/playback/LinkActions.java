package playback;

import app.media.Post;

/**
 * What a player page asks of its host: the share and link actions of the post it shows, and
 * the app bar's visibility, which follows the page's playback controls.
 */
public interface LinkActions {

    void onShareMedia(Post post);

    void onShareToTwitter(Post post);

    void onOpenLink(Post post);

    void onOpenProfile(Post post);

    /**
     * This follows the page's control visibility, so the app bar shows and hides with the
     * controls.
     */
    void setAppBarVisible(boolean isVisible);
}
