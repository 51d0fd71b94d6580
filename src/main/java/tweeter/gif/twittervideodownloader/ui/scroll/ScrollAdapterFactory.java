/*
 * Lazy initializer for the activity's ScrollAdapter. It wires the five per-item handlers (play,
 * save, share, open and select), and each one holds this factory to reach the activity.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ScrollAdapterFactory extends Lambda implements Function0 {
  final ScrollActivity activity;

  ScrollAdapterFactory(ScrollActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final ScrollAdapter invoke() {
    return new ScrollAdapter(new PlayItemAction(this), new SaveItemAction(this),
        new ShareItemAction(this), new OpenItemAction(this),
        new SelectItemAction(this));

  }
}
