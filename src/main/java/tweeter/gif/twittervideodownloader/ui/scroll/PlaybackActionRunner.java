package tweeter.gif.twittervideodownloader.ui.scroll;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.helper.GifActions;
import tweeter.gif.twittervideodownloader.model.DownloadItem;
import tweeter.gif.twittervideodownloader.util.BrowserLauncher;

final class PlaybackActionRunner extends Lambda implements Function0 {
  final PlaybackAction action;

  PlaybackActionRunner(PlaybackAction action) {
    super(0);
    this.action = action;
  }

  @Override
  public final Object invoke() {
    // This replays the action deferred by requestItemAccess. 2 plays, 3 opens, 4 shares, and 7
    // opens the URL; any other value does nothing. pendingAction is reset to -1 even without a
    // pending item, but pendingItem is left as it is.
    DownloadItem download = ScrollActivity.getViewModel(action.activity).pendingItem;
    if (download != null) {
      switch (ScrollActivity.getViewModel(action.activity).pendingAction) {
        case 2:
          GifActions.playUri(action.activity, download.getUri());
          break;
        case 3:
          GifActions.openFile(action.activity, download.filePath, download.mimeType, download.fileName);
          break;
        case 4:
          GifActions.shareItem(action.activity, download);
          break;
        case 7:
          BrowserLauncher.open((Context) action.activity, download.url);
          break;
        default:
          break;
      }
    }

    ScrollActivity.getViewModel(action.activity).pendingAction = -1;
    return Unit.INSTANCE;
  }
}
