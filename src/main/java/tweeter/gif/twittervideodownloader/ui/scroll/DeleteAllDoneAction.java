/*
 * Completion handler for deleteAllItems; it reloads the list for the current state of the private
 * switch.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.functions.Action;

final class DeleteAllDoneAction implements Action {
  final ScrollActivity activity;

  DeleteAllDoneAction(ScrollActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    ScrollActivity.reloadItems(this.activity);
  }
}
