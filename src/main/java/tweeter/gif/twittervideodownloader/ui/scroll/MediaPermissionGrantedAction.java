package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.functions.Action;

final class MediaPermissionGrantedAction implements Action {
  final ScrollActivity activity;

  MediaPermissionGrantedAction(ScrollActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Reloads the list after the history is cleared.
    ScrollActivity.reloadItems(this.activity);
  }
}
