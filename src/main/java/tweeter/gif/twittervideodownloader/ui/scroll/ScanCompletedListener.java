/*
 * Callback for the media scan started by ScanMediaAction. It passes the added_media_store string
 * to Snackbar on the swipe-refresh layout and ignores the scanned path and uri.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import tweeter.gif.twittervideodownloader.R;

final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
  final ScanMediaAction action;

  ScanCompletedListener(ScanMediaAction action) {
    this.action = action;
  }

  @Override
  public final void onScanCompleted(String path, Uri uri) {
    SwipeRefreshLayout layout = ScrollActivity.getSwipeRefreshLayout(this.action.activity);
    // If the layout lookup yields null, no message is shown.
    if (layout != null) {
      Snackbar.a((View) layout, R.string.added_media_store).b();
    }

  }
}
