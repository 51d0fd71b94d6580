/*
 * Callback that requestClearHistory passes with request code 113; when GifActions runs it, the
 * history is cleared through ScrollActivity.clearHistory.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DeleteAllConfirmAction extends Lambda implements Function0 {
  final ScrollActivity activity;

  DeleteAllConfirmAction(ScrollActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    ScrollActivity.clearHistory(this.activity);
    return Unit.INSTANCE;
  }
}
