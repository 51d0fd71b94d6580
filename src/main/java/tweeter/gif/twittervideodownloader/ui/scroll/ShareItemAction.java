/*
 * Share handler the adapter calls with a DownloadItem. If requestItemAccess shows an interstitial,
 * action 4 is saved so PendingActionRunner shares the item after the ad closes; otherwise it is
 * shared right away.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.helper.GifActions;
import tweeter.gif.twittervideodownloader.model.DownloadItem;

final class ShareItemAction extends Lambda implements Function1 {
  final ScrollAdapterFactory factory;

  ShareItemAction(ScrollAdapterFactory factory) {
    super(1);
    this.factory = factory;
  }

  @Override
  public final Object invoke(Object value) {
    DownloadItem gif = (DownloadItem) value;
    if (ScrollActivity.requestItemAccess(factory.activity, gif)) {
      ScrollActivity.getViewModel(factory.activity).pendingAction = 4;
    }
    else {
      GifActions.shareItem(factory.activity, gif);
    }
    return Unit.INSTANCE;
  }
}
