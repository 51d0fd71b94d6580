package playback;

import android.net.Uri;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import java.io.File;
import java.util.List;

import app.media.Post;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.player.PlayerActivity;
import tweeter.gif.twittervideodownloader.ui.player.PlayerPagerAdapter;

/**
 * Plays the page shown: hands it the screen's player and gives the player that post's media, the
 * downloaded file of a video or the link of a bookmark. A file that is gone is reported instead.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * The player may be null, as onPageSelected checks it on every call.
     */
    public final PlayerActivity activity;

    public PageChangeListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        PlayerViewModel viewModel = this.activity.getViewModel();
        // A page selected again, as after a recreate, keeps its saved position. Only a different
        // page resets it to the start.
        if (viewModel.currentIndex != position) {
            // Another post: it plays from its start.
            viewModel.currentIndex = position;
            viewModel.startPosition = 0L;
        }
        PlayerPagerAdapter adapter = this.activity.getPagerAdapter();
        List<Post> posts = adapter.getCurrentList();
        ExoPlayer player = this.activity.player;
        // Called before the checks below, so the adapter hears of every selection, even when there
        // is no player or no such post.
        adapter.select(position, player);
        // With no player or a position past the list, there is nothing to play.
        if (player == null || position >= posts.size()) {
            return;
        }
        Post post = posts.get(position);
        String mediaId = String.valueOf(post.id);
        MediaItem current = player.getCurrentMediaItem();
        // The player already holds this post, so it is left alone and playback does not restart.
        if (current != null && current.mediaId.equals(mediaId)) {
            return;
        }
        Uri uri;
        if (adapter.isBookmark) {
            uri = Uri.parse(post.url);
        } else {
            File file = new File(post.getPath());
            if (!file.exists()) {
                // The previous post's media is cleared so it does not keep playing under the
                // missing-file message.
                player.clearMediaItems();
                viewModel.errors.setValue(R.string.player_file_missing);
                return;
            }
            uri = Uri.fromFile(file);
        }
        player.setMediaItem(new MediaItem.Builder().setMediaId(mediaId).setUri(uri).build(),
                viewModel.startPosition);
        player.prepare();
        player.play();
    }
}
