/*
 * Writes the HD switch's new checked state straight to Pref; DownloadSettingActivity attaches the
 * shared INSTANCE to switchHD.
 */
package tweeter.gif.twittervideodownloader.ui.setting;

import android.widget.CompoundButton;

import tweeter.gif.twittervideodownloader.pref.Pref;

final class HdListener implements CompoundButton.OnCheckedChangeListener {
   public static final HdListener INSTANCE = new HdListener();

   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      Pref.INSTANCE.setHd(checked);
   }
}
