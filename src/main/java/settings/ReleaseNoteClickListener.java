package settings;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import tweeter.gif.twittervideodownloader.R;

/**
 * The settings' "release notes" row: shows what is new in this version in a dialog.
 */
public final class ReleaseNoteClickListener implements View.OnClickListener {

    public ReleaseNoteClickListener() {
    }

    @Override
    public void onClick(View view) {
        // Uses the clicked view's context, so the dialog takes that screen's theme. A null
        // listener on OK just closes it.
        new MaterialAlertDialogBuilder(view.getContext())
                .setTitle(R.string.release_note)
                .setMessage(R.string.release_note_text)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
