/*
 * Completion handler for ScrollActivity.clearHistory; it reloads the list using the current state
 * of the private switch.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.functions.Action;

final class ClearHistoryDoneAction implements Action {
  final ScrollActivity activity;

  ClearHistoryDoneAction(ScrollActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    ScrollActivity.reloadItems(this.activity);
  }
}
