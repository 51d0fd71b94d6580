/*
 * Lazy initializer for the interstitial-closed callback. Invoke builds a PendingActionRunner,
 * which the activity's Lazy then keeps and returns on every later access.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OnClosedInterstitialFactory extends Lambda implements Function0 {
  final ScrollActivity activity;

  OnClosedInterstitialFactory(ScrollActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Function0 invoke() {
    return new PendingActionRunner(this);
  }
}
