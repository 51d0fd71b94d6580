/*
 * Runs when an interstitial closes and replays the action an item handler postponed. It reads
 * pendingItem, which requestItemAccess stored, and pendingAction, which the handler stored, from
 * the view model, and then clears the action.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.helper.GifActions;
import tweeter.gif.twittervideodownloader.model.DownloadItem;
import tweeter.gif.twittervideodownloader.util.BrowserLauncher;

final class PendingActionRunner extends Lambda implements Function0 {
  final OnClosedInterstitialFactory factory;

  PendingActionRunner(OnClosedInterstitialFactory factory) {
    super(0);
    this.factory = factory;
  }

  @Override
  public final Object invoke() {
    DownloadItem download = ScrollActivity.getViewModel(factory.activity).pendingItem;
    if (download != null) {
      // The codes match the handlers: 2 plays the uri, 3 opens the file, 4 shares the item and 7
      // opens its url through BrowserLauncher; any other code does nothing.
      switch (ScrollActivity.getViewModel(factory.activity).pendingAction) {
        case 2:
          GifActions.playUri(factory.activity, download.getUri());
          break;
        case 3:
          GifActions.openFile(factory.activity, download.filePath, download.mimeType, download.fileName);
          break;
        case 4:
          GifActions.shareItem(factory.activity, download);
          break;
        case 7:
          BrowserLauncher.open((Context) factory.activity, download.url);
          break;
        default:
          break;
      }
    }

    // Reset to -1 even when no item is pending, so a later close without a new request does
    // nothing; pendingItem itself is left in place.
    ScrollActivity.getViewModel(factory.activity).pendingAction = -1;
    return Unit.INSTANCE;
  }
}
