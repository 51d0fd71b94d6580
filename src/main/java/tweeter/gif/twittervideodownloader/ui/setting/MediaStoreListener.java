/*
 * Writes the media store switch's new checked state straight to Pref; DownloadSettingActivity
 * attaches the shared INSTANCE to switchMediaStore.
 */
package tweeter.gif.twittervideodownloader.ui.setting;

import android.widget.CompoundButton;

import tweeter.gif.twittervideodownloader.pref.Pref;

final class MediaStoreListener implements CompoundButton.OnCheckedChangeListener {
   public static final MediaStoreListener INSTANCE = new MediaStoreListener();

   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      Pref.INSTANCE.setMediaStore(checked);
   }
}
