/*
 * Dispatches settings-screen clicks by the action code fixed at construction. Code 0 starts a
 * chain of dialogs: the enjoy prompt's left button opens the feedback dialog and its right button
 * the rating dialog, and those in turn open mail or the store. Code 1 shows the language picker,
 * whose confirm action dismisses it and recreates the activity. Any other code opens the video
 * link.
 */
package app.settings;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import java.util.List;

import app.download2.LanguageDialogFragment;
import app.download2.EnjoyDialogFragment;

import tweeter.gif.twittervideodownloader.BuildConfig;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;

/**
 * Click handler for the dialog rows: 0 opens the enjoyment prompt, 1 the language choice with its
 * confirmation, and anything else the video link.
 */
public final class DialogClickListener implements View.OnClickListener {

    /**
     * Set once by the creator; only 0 and 1 have their own branches, and every other value opens
     * the video link.
     */
    public final int action;

    public final SettingActivity activity;

    public DialogClickListener(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        switch (action) {
            case 0:
                EnjoyDialogFragment enjoyDialog =
                    EnjoyDialogFragment.Companion.newInstance(R.string.enjoy, R.string.not_really,
                        R.string.yes);
                // The left click leads to the feedback prompt and the right click to the rating
                // prompt; both actions hold the activity so they can show their own dialog on its
                // fragment manager.
                enjoyDialog.onLeftClick = new ShowFeedbackDialogAction(activity);
                enjoyDialog.onRightClick = new ShowRatingDialogAction(activity);
                enjoyDialog.show(activity.getSupportFragmentManager(), EnjoyDialogFragment.class.getName());
                return;
            case 1:
                LanguageDialogFragment dialog = new LanguageDialogFragment();
                // The confirm action needs this dialog so it can dismiss it, so the dialog is
                // created first and then passed in.
                dialog.onConfirm = new LanguageConfirmAction(dialog, activity);
                dialog.show(activity.getSupportFragmentManager(), LanguageDialogFragment.class.getName());
                return;
            default:
                Uri youTubeUri = Uri.parse(BuildConfig.youtube);
                Intent youTubeIntent = new Intent("android.intent.action.VIEW", youTubeUri);
                // Pinning the component targets one player activity; queryIntentActivities returns
                // an empty list when that activity is not installed, and that empty list selects
                // the plain fallback intent.
                youTubeIntent.setComponent(new ComponentName("com.google.android.youtube",
                    "com.google.android.youtube.PlayerActivity"));
                List<ResolveInfo> packageInfos =
                    activity.getPackageManager().queryIntentActivities(youTubeIntent, 0);
                // Without the YouTube app, open the link with any viewer
                activity.startActivity(packageInfos.size() <= 0 ? new Intent("android.intent.action.VIEW", Uri.parse(BuildConfig.youtube)) : youTubeIntent);
        }
    }
}
