/*
 * Keeps each view of the settings layout in a final field, so the screen's code can reach them by
 * name without looking them up again. The constructor only stores its arguments and checks
 * nothing, so a null passed in stays in its field.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.share.widget.ShareButton;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of activity_setting, found by SettingActivity.onCreate; each field is named after its view id.
 */
public final class ActivitySettingBinding {
    /**
     * Root of the layout; coordinator is a separate field of the same type, so the two hold the
     * same view or different ones depending on what the caller passes.
     */
    public final CoordinatorLayout rootView;
    public final LinearLayout btnFollow;
    public final LinearLayout btnTweet;
    public final CoordinatorLayout coordinator;
    public final ImageView imgRemoveAds;
    public final LinearLayout itemDownloadFolder;
    public final LinearLayout itemFeedback;
    public final LinearLayout itemLanguage;
    public final LinearLayout itemMoreApps;
    public final LinearLayout itemPrivacy;
    public final LinearLayout itemRate;
    public final LinearLayout itemReleaseNote;
    public final LinearLayout itemRemoveAds;
    public final LinearLayout itemShare;
    public final LinearLayout itemUse;
    public final LinearLayout llDarkMode;
    /**
     * A ShareButton from the Facebook sharing library, unlike the plain LinearLayout rows around
     * it.
     */
    public final ShareButton shareButton;
    /**
     * The four switches are typed as SwitchCompat so their checked state can be read and set
     * without a cast.
     */
    public final SwitchCompat switchAutoDownload;
    public final SwitchCompat switchDarkMode;
    public final SwitchCompat switchHD;
    public final SwitchCompat switchMediaStore;
    public final MaterialToolbar toolbar;
    /**
     * tvDownloadFolder and tvVersion are the only text views; the other fields are rows, switches,
     * bars and the image.
     */
    public final TextView tvDownloadFolder;
    public final TextView tvVersion;

    /**
     * Arguments follow the order in which the fields are declared; swapping two LinearLayout or
     * SwitchCompat arguments would still compile but bind the wrong views.
     */
    public ActivitySettingBinding(CoordinatorLayout rootView, LinearLayout btnFollow, LinearLayout btnTweet,
            CoordinatorLayout coordinator, ImageView imgRemoveAds, LinearLayout itemDownloadFolder,
            LinearLayout itemFeedback, LinearLayout itemLanguage, LinearLayout itemMoreApps, LinearLayout itemPrivacy,
            LinearLayout itemRate, LinearLayout itemReleaseNote, LinearLayout itemRemoveAds, LinearLayout itemShare,
            LinearLayout itemUse, LinearLayout llDarkMode, ShareButton shareButton, SwitchCompat switchAutoDownload,
            SwitchCompat switchDarkMode, SwitchCompat switchHD, SwitchCompat switchMediaStore, MaterialToolbar toolbar,
            TextView tvDownloadFolder, TextView tvVersion) {
        this.rootView = rootView;
        this.btnFollow = btnFollow;
        this.btnTweet = btnTweet;
        this.coordinator = coordinator;
        this.imgRemoveAds = imgRemoveAds;
        this.itemDownloadFolder = itemDownloadFolder;
        this.itemFeedback = itemFeedback;
        this.itemLanguage = itemLanguage;
        this.itemMoreApps = itemMoreApps;
        this.itemPrivacy = itemPrivacy;
        this.itemRate = itemRate;
        this.itemReleaseNote = itemReleaseNote;
        this.itemRemoveAds = itemRemoveAds;
        this.itemShare = itemShare;
        this.itemUse = itemUse;
        this.llDarkMode = llDarkMode;
        this.shareButton = shareButton;
        this.switchAutoDownload = switchAutoDownload;
        this.switchDarkMode = switchDarkMode;
        this.switchHD = switchHD;
        this.switchMediaStore = switchMediaStore;
        this.toolbar = toolbar;
        this.tvDownloadFolder = tvDownloadFolder;
        this.tvVersion = tvVersion;
    }
}
