/*
 * Positive-button handler of the delete-item confirmation opened by confirmDelete. It requests
 * permission with code 112 and hands GifActions an inner callback that deletes the item when run.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.helper.GifActions;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
  final ScrollActivity activity;

  DeleteConfirmListener(ScrollActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    GifActions.requestPermission(activity, 112, new DeleteItemAction());
  }

  /**
   * Inner class, so invoke can reach the outer listener's activity and call
   * ScrollActivity.deleteItem on it.
   */
  final class DeleteItemAction extends Lambda implements Function0 {
    DeleteItemAction() {
      super(0);
    }

    @Override
    public final Object invoke() {
      ScrollActivity.deleteItem(activity);
      return Unit.INSTANCE;
    }
  }
}
