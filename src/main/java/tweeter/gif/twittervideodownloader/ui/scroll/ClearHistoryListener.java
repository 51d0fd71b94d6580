/*
 * Positive-button handler of the clear-history confirmation. It requests permission with code 112
 * and gives GifActions a ClearHistoryAction that deletes all items when run.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import android.content.DialogInterface;

import tweeter.gif.twittervideodownloader.helper.GifActions;

final class ClearHistoryListener implements DialogInterface.OnClickListener {
  final ScrollActivity activity;

  ClearHistoryListener(ScrollActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    GifActions.requestPermission(activity, 112, new ClearHistoryAction(this));
  }
}
