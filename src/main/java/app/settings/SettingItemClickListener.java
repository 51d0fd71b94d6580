/*
 * Dispatches settings-row clicks by an action code set at construction. Code 0 shares a store link
 * straight to one specific app, and only when that app can be launched. Code 1 opens the publisher
 * search in the store app and falls back to the web page. Code 2 opens the download-folder
 * chooser, asking for storage permission first where needed. Any other code shares the store link
 * through the system's send intent.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui2.PermissionRequestListener;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;

public final class SettingItemClickListener implements View.OnClickListener {

    public final int action;

    public final SettingActivity activity;

    public SettingItemClickListener(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        switch (action) {
            case 0:
                // When the launch-intent lookup returns null, the target app is absent and the
                // click does nothing, with no message shown.
                if (activity.getPackageManager().getLaunchIntentForPackage("com.twitter.android")
                    != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    // The text is the intro string, a newline, and the store listing link built
                    // from getPackageName.
                    shareIntent.putExtra("android.intent.extra.TEXT", activity.getString(
                        R.string.intro) + "\nhttp://play.google.com/store/apps/details?id=" + activity
                        .getPackageName());
                    shareIntent.setType("text/plain");
                    // Pinning the package sends the share straight to that app, with no choice of
                    // receiver.
                    shareIntent.setPackage("com.twitter.android");
                    activity.startActivity(shareIntent);
                    return;
                }
                return;
            case 1:
                Uri moreAppsUri = Uri.parse("market://search?q=pub:Sample Studio");
                Intent storeIntent = new Intent("android.intent.action.VIEW", moreAppsUri);
                storeIntent.addFlags(1208483840);
                try {
                    activity.startActivity(storeIntent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // No store app installed, fall back to the web page
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                    return;
                }
            case 2:
                ActivityResultLauncher<String> requestStoragePermission = activity.activityResultLauncher;
                // From API 30 on, the permission is not checked and the folder chooser opens
                // directly; below that, only an already granted permission skips the request flow.
                if (Build.VERSION.SDK_INT >= 30 || ContextCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    activity.chooseDownloadFolder();
                    return;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    // Explain why the permission is needed before asking again
                    PermissionRequestListener okClickListener =
                        new PermissionRequestListener(requestStoragePermission);
                    // The OK button hands the launcher to PermissionRequestListener; Cancel has a
                    // null listener, so it only closes the dialog.
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setMessage(activity.getString(R.string.require_download));
                    builder.setPositiveButton(activity.getString(R.string.ok2), okClickListener);
                    builder.setNegativeButton(activity.getString(R.string.cancel), null);
                    builder.create().show();
                    return;
                } else {
                    // Reached when no rationale is due, such as on the first request, so the
                    // system permission prompt is launched directly.
                    requestStoragePermission.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    return;
                }
            default:
                Intent shareIntent =
                    new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                // Unlike case 0, no package is set, so the system resolves the receiving app. The
                // text joins the intro and the https link with ": " instead of a newline.
                shareIntent.putExtra("android.intent.extra.TEXT",
                    activity.getString(R.string.intro) + ": https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                shareIntent.setType("text/plain");
                activity.startActivity(shareIntent);
        }
    }
}
