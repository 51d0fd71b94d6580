package app.download2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import app.home.ImageGridAdapter;
import app.home.PostListener;
import app.home.TweetListAdapter;
import app.media.Post;
import id.DownloadItemView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.filebrowser.FileAdapter;

import tweeter.gif.twittervideodownloader.ui.player.PlayerPagerAdapter;

/**
 * One click listener class serves several screens; kind picks the branch and fixes the runtime
 * types that owner and payload must have, or the casts throw ClassCastException.
 */
public final class TaggedClickListener implements View.OnClickListener {
  public final int kind;
  public final Object owner;
  public final Object payload;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        DetailInfoSheet sheet = (DetailInfoSheet) owner;
        Post post = (Post) payload;
        // The sheet is dismissed before the callback runs, so the callback sees the sheet already
        // closing.
        sheet.dismiss();
        Function1 callback = sheet.onRenameClick;
        callback.invoke(post);
        return;
      }

      case 1: {
        FileAdapter adapter = (FileAdapter) owner;
        RecyclerView.ViewHolder holder = (FileAdapter.FileViewHolder) payload;
        // The item is looked up by the holder's current position at click time, not the position
        // it was bound with, so a list that changed since binding still yields the row now shown.
        // A holder with no position (its removal pending) ignores the tap.
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
        Object item = adapter.getCurrentList().get(holder.getBindingAdapterPosition());
        ((Function1) adapter.onFileClick).invoke(item);
        return;
      }

      case 2: {
        TweetListAdapter adapter = (TweetListAdapter) owner;
        RecyclerView.ViewHolder holder = (TweetListAdapter.VideoViewHolder) payload;
        PostListener listener = adapter.listener;
        // A null listener fails here with a Kotlin null error instead of a later
        // NullPointerException.
        Intrinsics.checkNotNull(listener);
        // A holder with no position (its removal pending) ignores the tap.
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
        Object item = adapter.getCurrentList().get(holder.getBindingAdapterPosition());
        listener.onPostSecondaryAction((Post) item);
        return;
      }

      case 3: {
        ImageGridAdapter adapter = (ImageGridAdapter) owner;
        RecyclerView.ViewHolder holder = (ImageGridAdapter.ImageViewHolder) payload;
        // A holder with no position (its removal pending) ignores the tap.
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
        Object item = adapter.getCurrentList().get(holder.getBindingAdapterPosition());
        ((Function1) adapter.onItemClick).invoke(item);
        return;
      }

      case 4: {
        // Toggles the player controls and reports the resulting visibility
        PlayerPagerAdapter fragment = (PlayerPagerAdapter) owner;
        PlayerPagerAdapter.PlayerHolder holder = (PlayerPagerAdapter.PlayerHolder) payload;
        StyledPlayerControlView controlView = holder.controlView;
        boolean shown = controlView.isFullyVisible();
        boolean visible = false;
        // R8 had inlined the library's hide() and show() here, over its package-private layout manager.
        if (shown) {
          controlView.hide();
        } else {
          controlView.show();
          visible = true;
        }
        // The reported value is false whenever the controls were showing, even when the hide
        // branch did nothing because of state 2 or 3.
        fragment.linkActions.setAppBarVisible(visible);
        fragment.controlsVisible = visible;
        return;
      }

      // Every kind other than 0 to 4 falls through here, so unknown kinds expect a
      // DownloadItemView owner.
      default: {
        DownloadItemView itemView = (DownloadItemView) owner;
        Post post = (Post) payload;
        itemView.getOnItemMoreClick().invoke(post);
        return;
      }
    }
  }

  public TaggedClickListener(Object owner, int kind, Object payload) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
  }
}
