/*
 * Play handler the adapter calls with a DownloadItem. If requestItemAccess shows an interstitial,
 * action 2 is saved so PendingActionRunner plays the item's uri after the ad closes; otherwise
 * playback starts at once.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.helper.GifActions;
import tweeter.gif.twittervideodownloader.model.DownloadItem;

final class PlayItemAction extends Lambda implements Function1 {
  final ScrollAdapterFactory factory;

  PlayItemAction(ScrollAdapterFactory factory) {
    super(1);
    this.factory = factory;
  }

  @Override
  public final Object invoke(Object value) {
    DownloadItem gif = (DownloadItem) value;
    if (ScrollActivity.requestItemAccess(factory.activity, gif)) {
      ScrollActivity.getViewModel(factory.activity).pendingAction = 2;
    }
    else {
      GifActions.playUri(factory.activity, gif.getUri());
    }
    return Unit.INSTANCE;
  }
}
