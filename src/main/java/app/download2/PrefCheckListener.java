/*
 * Writes a checkbox's checked state to one boolean preference chosen by kind. Kind 0 sets the
 * show-web-intro flag, and any other value sets the download-HQ flag, on every change.
 */
package app.download2;

import android.widget.CompoundButton;

import tweeter.gif.twittervideodownloader.pref.Pref;

public final class PrefCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;

  public PrefCheckListener(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    Pref pref;
    switch (this.kind) {
      case 0:
        pref = Pref.instance;
        Pref.showWebIntroProp.setValue(pref, Pref.delegatedProperties[18], isChecked);
        break;
      default:
        pref = Pref.instance;
        Pref.isDownloadHQProp.setValue(pref, Pref.delegatedProperties[5], isChecked);
        break;
    }
  }
}
