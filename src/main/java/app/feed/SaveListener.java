/*
 * Feed click callbacks for a BaseMediaFragment: the primary action opens the player behind the
 * interstitial check, the secondary one opens MainActivity's action dialog with false and the
 * fragment's isPrivate flag.
 */
package app.feed;

import app.home.FeedClickListener;

import app.media.Post;

import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class SaveListener implements FeedClickListener {
    public final BaseMediaFragment fragment;

    public SaveListener(BaseMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrimaryAction(Post post) {
        BaseMediaFragment.openPlayer(this.fragment, post.id);
    }

    @Override
    public final void onSecondaryAction(Post post) {
        // A null or non-MainActivity host makes the secondary action do nothing.
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            mainActivity.showActionDialog(post.id, false, this.fragment.isPrivate);
        }
    }
}
