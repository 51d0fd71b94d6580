/*
 * Consumer of the view model's updates stream. Each Integer is applied as the progress bar's
 * visibility, and the swipe-refresh indicator is stopped every time a value arrives.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.functions.Consumer;

import tweeter.gif.twittervideodownloader.ViewIds.IdRes;

final class ProgressObserver<T> implements Consumer<Integer> {
  final ScrollActivity activity;

  ProgressObserver(ScrollActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Integer visibility) {
    ProgressBar progressBar = (ProgressBar) this.activity.getViewById(IdRes.progressBar);
    // The value goes straight to setVisibility, so it has to be one of the View visibility
    // constants.
    progressBar.setVisibility(visibility);
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.activity.getViewById(IdRes.swipeRefreshLayoutHistory);
    refreshLayout.setRefreshing(false);
  }
}
