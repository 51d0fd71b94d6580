/*
 * Writes the load-size switch's new checked state straight to Pref; DownloadSettingActivity
 * attaches the shared INSTANCE to switchLoadSize.
 */
package tweeter.gif.twittervideodownloader.ui.setting;

import android.widget.CompoundButton;

import tweeter.gif.twittervideodownloader.pref.Pref;

final class LoadSizeListener implements CompoundButton.OnCheckedChangeListener {
   public static final LoadSizeListener INSTANCE = new LoadSizeListener();

   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      Pref.INSTANCE.setLoadSize(checked);
   }
}
