package g4;

import androidx.activity.result.ActivityResultCallback;

import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;

/**
 * Result callback of a storage permission request; kind 17 is SettingActivity's, which goes on to the download
 * folder choice once the permission is granted.
 */
public final class StoragePermissionCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object owner;

    public StoragePermissionCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // equals treats null as not granted. owner is cast only for kind 17; other kinds do
        // nothing.
        if (kind == 17 && Boolean.TRUE.equals(granted)) {
            ((SettingActivity) owner).chooseDownloadFolder();
        }
    }
}
