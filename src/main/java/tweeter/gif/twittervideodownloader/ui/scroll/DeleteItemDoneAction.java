/*
 * Completion handler for deleteItem; it reloads the list using the private switch's current state.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.functions.Action;

final class DeleteItemDoneAction implements Action {
  final ScrollActivity activity;

  DeleteItemDoneAction(ScrollActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    ScrollActivity.reloadItems(this.activity);
  }
}
