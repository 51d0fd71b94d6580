/*
 * Open handler the adapter calls with a DownloadItem. If requestItemAccess shows an interstitial,
 * pending action 3 is stored so that PendingActionRunner opens the file after the ad closes;
 * otherwise the file is opened at once from its path, mime type and name.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.helper.GifActions;
import tweeter.gif.twittervideodownloader.model.DownloadItem;

final class OpenItemAction extends Lambda implements Function1 {
  final ScrollAdapterFactory factory;

  OpenItemAction(ScrollAdapterFactory factory) {
    super(1);
    this.factory = factory;
  }

  @Override
  public final Object invoke(Object value) {
    DownloadItem gif = (DownloadItem) value;
    if (ScrollActivity.requestItemAccess(factory.activity, gif)) {
      ScrollActivity.getViewModel(factory.activity).pendingAction = 3;
    }
    else {
      GifActions.openFile(factory.activity, gif.filePath, gif.mimeType, gif.fileName);
    }
    return Unit.INSTANCE;
  }
}
