/*
 * Writes the auto-download switch's new checked state straight to Pref; DownloadSettingActivity
 * attaches the shared INSTANCE to switchAutoDownload.
 */
package tweeter.gif.twittervideodownloader.ui.setting;

import android.widget.CompoundButton;

import tweeter.gif.twittervideodownloader.pref.Pref;

final class AutoDownloadListener implements CompoundButton.OnCheckedChangeListener {
   public static final AutoDownloadListener INSTANCE = new AutoDownloadListener();

   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      Pref.INSTANCE.setAutoDownload(checked);
   }
}
