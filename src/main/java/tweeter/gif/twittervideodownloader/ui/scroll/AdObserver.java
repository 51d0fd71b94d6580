/*
 * Handles each ad pushed through the view model's ad subject: it stores the ad on the adapter and
 * points the adapter's ad index at the first pinned item.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import androidx.lifecycle.Observer;

import java.util.List;

import tweeter.gif.twittervideodownloader.model.DownloadItem;

final class AdObserver<T> implements Observer<Object> {
  final ScrollActivity activity;

  AdObserver(ScrollActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object ad) {
    ScrollAdapter adapter = ScrollActivity.getScrollAdapter(activity);
    adapter.ad = ad;

    // Position of the first ad slot in the list
    int index = -1;
    List<DownloadItem> items = adapter.items;
    if (items != null) {
      int counter = 0;
      for (DownloadItem item : items) {
        if (item.pinned) {
          index = counter;
          break;
        }
        counter++;
      }
    }

    // With no pinned item, or no items yet, the ad is still stored but the earlier ad index is
    // kept. For example, items [plain, pinned, pinned] give index 1.
    if (index >= 0) {
      adapter.setAdIndex(index);
    }
  }
}
