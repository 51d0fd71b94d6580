package app.common;

import android.view.View;

import app.settings.DownloadPathFragment;

/**
 * Click on the download path sheet's phone row (kind 13): closes the sheet and runs its phone choice.
 */
public final class PhoneRowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public PhoneRowClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The cast throws unless owner is a DownloadPathFragment; kind is not read here.
        DownloadPathFragment fragment = (DownloadPathFragment) owner;
        // The sheet is dismissed before the phone choice runs.
        fragment.dismiss();
        fragment.onPhoneSelected.invoke();
    }
}
