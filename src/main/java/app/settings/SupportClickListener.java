/*
 * Dispatches support-row clicks by action code. Code 0 opens a mail composer with the app's
 * address and subject, and 1 opens the privacy page from a string resource. Code 2 opens a profile
 * page whose name comes from Firebase Remote Config, and any other code starts the purchase flow
 * through the activity's view model. The two link cases first try a flagged view intent and then
 * retry with a plain one.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;

public final class SupportClickListener implements View.OnClickListener {

    public final int action;

    public final SettingActivity activity;

    public SupportClickListener(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.email_address)))
                    .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_subject)));
                return;
            case 1:
                // The URL string is kept so the fallback can parse it again.
                String privacyUrl = activity.getString(R.string.privacy);
                Uri privacyUri = Uri.parse(privacyUrl);
                Intent privacyIntent = new Intent("android.intent.action.VIEW", privacyUri);
                privacyIntent.setAction("android.intent.action.VIEW");
                privacyIntent.addFlags(1208483840);
                try {
                    activity.startActivity(privacyIntent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // The fallback builds the same view intent without flags; with no app that
                    // views web links it fails the same way, and nothing opens.
                    try {
                        activity.startActivity(
                            new Intent("android.intent.action.VIEW", Uri.parse(privacyUrl)));
                    } catch (ActivityNotFoundException noViewer) {
                    }
                    return;
                }
            case 2:
                FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

                // Account name is read from remote config, falling back to the defaults
                String key = "follow_tw";
                String handle = firebaseRemoteConfig.getString(key);
                // concat appends the configured value directly after the base URL's trailing
                // slash, so the value has to be the bare account name with no leading slash.
                String uriStr = "https://twitter.com/".concat(handle);
                Uri uri = Uri.parse(uriStr);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setAction("android.intent.action.VIEW");
                intent.addFlags(1208483840);
                try {
                    activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // Same retry as case 1: an unflagged view intent for the same string, with a
                    // second failure caught and ignored.
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(uriStr)));
                    } catch (ActivityNotFoundException noViewer) {
                        // No app on the device views web links.
                    }
                    return;
                }
            default:
                // launchPurchase receives the activity itself.
                activity.getViewModel().launchPurchase(activity);
        }
    }
}
