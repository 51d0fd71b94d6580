/*
 * Observer of the view model's refresh subject, which onRetry feeds. Each emission prepares the
 * interstitial through the activity and then shows it via AdManager.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import androidx.lifecycle.Observer;

import tweeter.gif.twittervideodownloader.ads.AdManager;

final class ShowInterstitialObserver<T> implements Observer {
  final ScrollActivity activity;

  ShowInterstitialObserver(ScrollActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object it) {
    ScrollActivity.prepareInterstitial(this.activity);
    AdManager.Companion.interstitialFor(this.activity).show();
  }
}
