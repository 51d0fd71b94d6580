/*
 * Swipe-to-refresh handler: a pull is ignored while the view model reports loading; otherwise the
 * texts are reapplied and the history is reloaded.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final ScrollActivity activity;

  RefreshListener(ScrollActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    if (!ScrollActivity.getViewModel(activity).loading) {
      ScrollActivity.refresh(activity);
    }
  }
}
