package app.common;

import android.view.View;

import app.settings.DownloadPathFragment;

/**
 * Click on the download path sheet's SD card row (kind 15): closes the sheet and runs its SD card choice.
 */
public final class SdCardRowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public SdCardRowClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The cast throws unless owner is a DownloadPathFragment; kind is not read here.
        DownloadPathFragment fragment = (DownloadPathFragment) owner;
        // The sheet is dismissed before the SD card choice runs.
        fragment.dismiss();
        fragment.onSdSelected.invoke();
    }
}
