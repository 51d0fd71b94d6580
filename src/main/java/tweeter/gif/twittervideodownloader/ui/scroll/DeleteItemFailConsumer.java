/*
 * Error handler for deleteItem: any failure passes the delete_fail string and the history
 * coordinator layout to Snackbar, and the list is not reloaded.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import io.reactivex.functions.Consumer;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ViewIds.IdRes;

final class DeleteItemFailConsumer<T> implements Consumer<T> {
  final ScrollActivity activity;

  DeleteItemFailConsumer(ScrollActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(T it) {
    // The cast needs coordinatorLayoutHistory to be a CoordinatorLayout.
    Snackbar.a((CoordinatorLayout) this.activity.getViewById(IdRes.
        coordinatorLayoutHistory), R.string.delete_fail).b();
  }
}
