/*
 * Switch listener whose mode, fixed at construction, picks the preference that the checked state
 * is written to. The night-theme branch also applies the theme at once.
 */
package app.settings;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import tweeter.gif.twittervideodownloader.pref.Pref;

/**
 * mode 0 stores the night theme; every other mode stores the auto-download flag.
 */
public final class PrefCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;

    public PrefCheckedListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                // Example: checked true applies and stores MODE_NIGHT_YES, and unchecked applies
                // and stores MODE_NIGHT_NO. The mode constant is stored, not the boolean, so
                // nightThemeProp holds a night-mode value.
                int nightMode = AppCompatDelegate.MODE_NIGHT_NO;
                if (isChecked) {
                    nightMode = AppCompatDelegate.MODE_NIGHT_YES;
                }
                AppCompatDelegate.setDefaultNightMode(nightMode);
                Pref pref = Pref.instance;
                Pref.nightThemeProp.setValue(pref, Pref.delegatedProperties[16], nightMode);
                return;
            default:
                // The auto-download flag stores the boolean exactly as given, at delegated slot
                // 15.
                Pref pref2 = Pref.instance;
                Pref.isAutoDownloadProp.setValue(pref2, Pref.delegatedProperties[15], isChecked);
        }
    }
}
