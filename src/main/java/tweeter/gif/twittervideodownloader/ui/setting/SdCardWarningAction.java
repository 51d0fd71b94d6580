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
    /**
     * Card directory chosen by the scan in chooseDownloadFolder.
     */
    public final File $sdCardFile;
    /**
     * The dialog takes its context from this fragment.
     */
    public final DownloadPathFragment $this_apply;
    public final SettingActivity this$0;

    public SdCardWarningAction(File file, DownloadPathFragment downloadPathFragment, SettingActivity settingActivity) {
        super(0);
        this.$sdCardFile = file;
        this.$this_apply = downloadPathFragment;
        this.this$0 = settingActivity;
    }

    @Override
    public final Object invoke() {
        String absolutePath = this.$sdCardFile.getAbsolutePath();
        if (!TextUtils.isEmpty(absolutePath)) {
            Intrinsics.checkNotNullExpressionValue(absolutePath, "path");
            DownloadPathDialogListener dialogListener = new DownloadPathDialogListener(this.this$0, absolutePath);
            Fragment $this$alert = this.$this_apply;
            Intrinsics.checkNotNullParameter($this$alert, "<this>");
            Context context = $this$alert.getContext();
            if (context != null) {
                MaterialAlertDialogBuilder $this$alert2 = new MaterialAlertDialogBuilder(context);
                View $this$alert$iv = LayoutInflater.from(context).inflate(R.layout.dialog_sdcard_warning, null);
                ((TextView) $this$alert$iv.findViewById(R.id.tvSdCardPath)).setText(absolutePath);
                $this$alert2.setView($this$alert$iv).setPositiveButton(R.string.confirm, dialogListener).setNegativeButton(R.string.cancel, null);
                $this$alert2.create().show();
            }
        }
        return Unit.INSTANCE;
    }
}
