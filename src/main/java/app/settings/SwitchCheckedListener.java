/*
 * Switch listener that stores the checked state as the add-to-gallery preference through delegated
 * property slot 6; the button argument is not used.
 */
package app.settings;

import android.widget.CompoundButton;

import tweeter.gif.twittervideodownloader.pref.Pref;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public SwitchCheckedListener() {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Pref pref = Pref.instance;
        Pref.isAddToGalleryProp.setValue(pref, Pref.delegatedProperties[6], isChecked);
    }
}
