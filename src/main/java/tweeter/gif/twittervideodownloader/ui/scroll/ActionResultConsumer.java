/*
 * Receives the Integer string resource a download emits, and either reloads the history or reports
 * the result to the user.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.functions.Consumer;

import tweeter.gif.twittervideodownloader.R;

final class ActionResultConsumer<T> implements Consumer<T> {
  final ScrollActivity activity;

  ActionResultConsumer(ScrollActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(T it) {
    Integer result = (Integer) it;
    // Any id other than R.string.done counts as a message: loading stops and the text reopens the
    // download dialog through showMessage.
    if (result == null || result != R.string.done) {
      ScrollActivity.getScrollAdapter(this.activity).hideLoading();
      String message = this.activity.getString(result);
      ScrollActivity.showMessage(this.activity, message);
      return;
    }
    ScrollActivity.reloadItems(this.activity);
  }
}
