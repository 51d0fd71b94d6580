/*
 * Runs after the permission request made from the toolbar clear-history confirmation, and deletes
 * every item through ScrollActivity.deleteAllItems on the listener's activity.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClearHistoryAction extends Lambda implements Function0 {
  final ClearHistoryListener listener;

  ClearHistoryAction(ClearHistoryListener listener) {
    super(0);
    this.listener = listener;
  }

  @Override
  public final Object invoke() {
    ScrollActivity.deleteAllItems(listener.activity);
    return Unit.INSTANCE;
  }
}
