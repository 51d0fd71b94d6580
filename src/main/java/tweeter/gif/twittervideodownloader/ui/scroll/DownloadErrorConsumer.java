/*
 * Error handler for the download started by downloadItem. It stops the adapter's loading state and
 * reports the failure through showMessage, which reopens the download dialog.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.functions.Consumer;

import tweeter.gif.twittervideodownloader.R;

final class DownloadErrorConsumer<T> implements Consumer<T> {
  final ScrollActivity activity;

  DownloadErrorConsumer(ScrollActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(T error) {
    Throwable throwable = (Throwable) error;
    ScrollActivity.getScrollAdapter(this.activity).hideLoading();
    String message;
    // Falls back to loading_story_error_msg when the error itself or its message is null.
    if (throwable == null || (message = throwable.getMessage()) == null) {
      message = this.activity.getString(R.string.loading_story_error_msg);
    }
    ScrollActivity.showMessage(this.activity, message);
  }
}
