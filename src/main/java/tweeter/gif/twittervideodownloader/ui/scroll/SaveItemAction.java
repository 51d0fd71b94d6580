/*
 * Save handler the adapter calls with a DownloadItem. If requestItemAccess shows an interstitial,
 * action 7 is saved so PendingActionRunner opens the item's url after the ad closes; otherwise
 * BrowserLauncher opens the url at once.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.model.DownloadItem;
import tweeter.gif.twittervideodownloader.util.BrowserLauncher;

final class SaveItemAction extends Lambda implements Function1 {
  final ScrollAdapterFactory factory;

  SaveItemAction(ScrollAdapterFactory factory) {
    super(1);
    this.factory = factory;
  }

  @Override
  public final Object invoke(Object value) {
    DownloadItem gif = (DownloadItem) value;
    if (ScrollActivity.requestItemAccess(factory.activity, gif)) {
      ScrollActivity.getViewModel(factory.activity).pendingAction = 7;
    }
    else {
      BrowserLauncher.open((Context) factory.activity, gif.url);
    }
    return Unit.INSTANCE;
  }
}
