/*
 * Selection handler the adapter calls with a DownloadItem. It records the item as the view model's
 * selectedItem, which every ActionDialog callback reads, and then shows the dialog built by
 * setupActionDialog.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.model.DownloadItem;
import tweeter.gif.twittervideodownloader.ui.dialog.ActionDialog;

final class SelectItemAction extends Lambda implements Function1 {
  final ScrollAdapterFactory factory;

  SelectItemAction(ScrollAdapterFactory factory) {
    super(1);
    this.factory = factory;
  }

  @Override
  public final Object invoke(Object value) {
    DownloadItem gif = (DownloadItem) value;
    // Must come before show, because the dialog callbacks act on selectedItem.
    ScrollActivity.getViewModel(factory.activity).selectedItem = gif;
    ScrollActivity.getActionDialog(factory.activity)
        .show(factory.activity.getSupportFragmentManager(), ActionDialog.class.getName());
    return Unit.INSTANCE;
  }
}
