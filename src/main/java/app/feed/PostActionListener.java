/*
 * Maps feed menu callbacks for one post to media actions: sharing, sharing to Twitter, opening the
 * link, opening the player behind the interstitial check, and the action dialog. Sharing and the
 * dialog need the host to be MainActivity and silently do nothing otherwise; the other actions use
 * requireActivity() and throw if detached.
 */
package app.feed;

import app.ui2.MediaActionsKt;

import app.home.FeedMenuListener;

import app.media.Post;

import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class PostActionListener implements FeedMenuListener {
    public final BaseMediaFragment fragment;

    public PostActionListener(BaseMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(Post post) {
        MainActivity mainActivity;
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        // getActivity() is null once detached, and instanceof is false for null, so this one check
        // covers both a detached fragment and another host type.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            MediaActionsKt.shareMedia(mainActivity, post);
        }
    }

    @Override
    public final void onTweetClicked(Post post) {
        MediaActionsKt.shareToTwitter(this.fragment.requireActivity(), post);
    }

    @Override
    public final void onItemTapped(Post post) {
        MediaActionsKt.openLink(this.fragment.requireActivity(), post);
    }

    @Override
    public final void onPrimaryAction(Post post) {
        // Goes through openPlayer so the ad check decides whether the player opens now or later.
        BaseMediaFragment.openPlayer(this.fragment, post.id);
    }

    @Override
    public final void onSecondaryAction(Post post) {
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            // Passes true where SaveListener passes false; isPrivate comes from the owning
            // fragment.
            mainActivity.showActionDialog(post.id, true, this.fragment.isPrivate);
        }
    }
}
