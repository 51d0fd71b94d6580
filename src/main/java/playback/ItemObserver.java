package playback;

import android.view.View;

import java.util.List;

import app.media.Post;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.ui.player.PlayerActivity;

/**
 * Shows the loaded list: one page a post, opened on the view model's current page, which is then
 * played.
 */
public final class ItemObserver extends Lambda implements Function1 {
    public final PlayerActivity activity;

    public ItemObserver(PlayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        List<Post> posts = (List<Post>) value;
        PlayerActivity activity = this.activity;
        // This is the index the loader found for the opened post, read before the pager changes.
        int index = activity.getViewModel().currentIndex;
        activity.getPagerAdapter().submitList(posts);
        activity.binding.frame.setVisibility(View.GONE);
        // false jumps straight to the page without scrolling through the pages between.
        activity.binding.viewPager.setCurrentItem(index, false);
        // The pager reports no change when it already shows that page (the first page, or a new
        // player on the same page), so the page is played from here too.
        new PageChangeListener(activity).onPageSelected(index);
        return Unit.INSTANCE;
    }
}
