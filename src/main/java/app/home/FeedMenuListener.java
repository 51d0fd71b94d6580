/*
 * Adds tap, tweet and item-action callbacks to the two post actions.
 */
package app.home;

import app.media.Post;

public interface FeedMenuListener extends FeedClickListener {
    void onItemTapped( final Post post );
    void onTweetClicked( final Post post );
    void onItemAction( final Post post );
}
