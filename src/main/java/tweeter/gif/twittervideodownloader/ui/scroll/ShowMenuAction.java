/*
 * Menu callback of the ActionDialog. It opens a ConfirmDialog with the selected item's caption and
 * a flag that is true unless the layout mode is 0. Confirming leads through MenuConfirmedAction
 * and the permission request to the download dialog.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.model.DownloadItem;
import tweeter.gif.twittervideodownloader.pref.Pref;
import tweeter.gif.twittervideodownloader.ui.dialog.ConfirmDialog;

final class ShowMenuAction extends Lambda implements Function0 {
  final ScrollActivity activity;

  ShowMenuAction(ScrollActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    DownloadItem selected = ScrollActivity.getViewModel(activity).selectedItem;
    ConfirmDialog dialog = ConfirmDialog.factory.create(selected.caption, Pref.INSTANCE.getLayoutMode() != 0);
    dialog.setOnConfirm(new MenuConfirmedAction(this));
    dialog.show(activity.getSupportFragmentManager(), ConfirmDialog.class.getName());
    return Unit.INSTANCE;
  }
}
