/*
 * Reloads the history whenever the private switch flips, passing the new checked state as the
 * private-mode flag of the history query.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import android.widget.CompoundButton;

final class PrivateSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final ScrollActivity activity;

  PrivateSwitchListener(ScrollActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    ScrollActivity.setPrivateMode(this.activity, isChecked);
  }
}
