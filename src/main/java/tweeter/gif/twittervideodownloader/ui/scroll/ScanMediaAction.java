/*
 * Scan action of the ActionDialog. It asks MediaScannerConnection to scan the selected item's file
 * path, with no mime types, and reports completion through ScanCompletedListener.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import android.media.MediaScannerConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ScanMediaAction extends Lambda implements Function0 {
  final ScrollActivity activity;

  ScanMediaAction(ScrollActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    String[] paths = new String[]{ScrollActivity.getViewModel(activity).selectedItem.filePath};
    MediaScannerConnection.scanFile(this.activity, paths, null, new ScanCompletedListener(this));
    return Unit.INSTANCE;
  }
}
