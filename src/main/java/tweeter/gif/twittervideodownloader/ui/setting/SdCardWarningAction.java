/*
 * Runs when the SD card entry of the download-folder sheet is picked. It shows a confirmation
 * dialog with the card's absolute path, and only the positive button hands that path to a
 * DownloadPathDialogListener bound to the settings activity. The dialog is built on the sheet
 * fragment's context, so the fragment must still be attached; the negative button only dismisses.
 */
package tweeter.gif.twittervideodownloader.ui.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

import app.settings.DownloadPathDialogListener;
import app.settings.DownloadPathFragment;

import kotlin.Unit;

import tweeter.gif.twittervideodownloader.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Asks for confirmation before the SD card folder is used for downloads.
 */
public final class SdCardWarningAction extends Lambda implements Function0 {
    public final File sdCardFile;
    public final DownloadPathFragment fragment;
    public final SettingActivity activity;

    public SdCardWarningAction(File sdCardFile, DownloadPathFragment fragment, SettingActivity activity) {
        super(0);
        this.sdCardFile = sdCardFile;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        String absolutePath = this.sdCardFile.getAbsolutePath();
        // An empty path leaves nothing to confirm, so no dialog is shown and the action just
        // returns Unit.
        if (!TextUtils.isEmpty(absolutePath)) {
            Intrinsics.checkNotNullExpressionValue(absolutePath, "path");
            DownloadPathDialogListener dialogListener = new DownloadPathDialogListener(this.activity, absolutePath);
            Fragment host = this.fragment;
            Intrinsics.checkNotNullParameter(host, "<this>");
            Context context = host.getContext();
            // getContext() is null once the fragment is detached, and then the pick is dropped
            // without any message.
            if (context != null) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                // Inflated without a parent, because the builder places the view inside the dialog
                // itself.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sdcard_warning, null);
                ((TextView) dialogView.findViewById(R.id.tvSdCardPath)).setText(absolutePath);
                builder.setView(dialogView).setPositiveButton(R.string.confirm, dialogListener).setNegativeButton(R.string.cancel, null);
                builder.create().show();
            }
        }
        return Unit.INSTANCE;
    }
}
