/*
 * Dialog button handler that applies a chosen folder. It shows the path in the settings text,
 * stores it with setDownloadPath, and also writes it into the SD-path preference at delegated slot
 * 17, so both preferences end up holding the same value. The which argument is ignored.
 */
package app.settings;

import android.content.DialogInterface;

import tweeter.gif.twittervideodownloader.pref.Pref;
import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;

public final class DownloadPathDialogListener implements DialogInterface.OnClickListener {

    public final SettingActivity activity;

    public final String path;

    public DownloadPathDialogListener(SettingActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        activity.binding.tvDownloadFolder.setText(path);
        Pref pref = Pref.instance;
        pref.setDownloadPath(path);
        Pref.downloadPathSdProp.setValue(pref, Pref.delegatedProperties[17], path);
    }
}
