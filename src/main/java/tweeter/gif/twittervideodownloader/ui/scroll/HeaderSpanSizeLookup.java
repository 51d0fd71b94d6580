package tweeter.gif.twittervideodownloader.ui.scroll;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Lets the first item span the full row of three columns.
 */
public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  HeaderSpanSizeLookup() {
  }

  @Override
  public final int getSpanSize(int position) {
    // 3 must match the grid's column count, or the first item will not fill its row.
    return position == 0 ? 3 : 1;
  }
}
