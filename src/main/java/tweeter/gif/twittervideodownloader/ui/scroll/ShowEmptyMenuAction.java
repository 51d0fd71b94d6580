/*
 * Callback run after the write permission request in requestWritePermission; it opens the download
 * dialog for the selected item with an empty message.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowEmptyMenuAction extends Lambda implements Function0 {
  final ScrollActivity activity;

  ShowEmptyMenuAction(ScrollActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    ScrollActivity.showEmptyMenuDialog(this.activity);
    return Unit.INSTANCE;
  }
}
