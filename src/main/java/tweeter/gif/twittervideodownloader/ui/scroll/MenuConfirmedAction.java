/*
 * Confirm callback of the dialog built by ShowMenuAction. It calls requestWritePermission, which
 * in turn opens the download dialog with an empty message.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MenuConfirmedAction extends Lambda implements Function0 {
  final ShowMenuAction action;

  MenuConfirmedAction(ShowMenuAction action) {
    super(0);
    this.action = action;
  }

  @Override
  public final Object invoke() {
    ScrollActivity.requestWritePermission(action.activity);
    return Unit.INSTANCE;
  }
}
