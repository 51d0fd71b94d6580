/*
 * Drives the settings screen. onCreate looks up every required view and fails fast, naming the
 * first one that is missing; it then builds the binding, restores switch states from Pref before
 * attaching their listeners, wires each row to a click handler and observes the SettingViewModel
 * for messages, billing progress and ad-removal state. The download folder lives in Pref and is
 * shown in tvDownloadFolder. chooseDownloadFolder and onCreate both look for a mounted removable
 * volume, and onResume refreshes the label. Leaving through the back callback or the home item
 * goes through saveAndFinish, which reports a language change as the activity result.
 */
package tweeter.gif.twittervideodownloader.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelLazy;

import base.BaseActivity;

import binding.ActivitySettingBinding;

import androidx.core.content.ContextCompat;

import com.facebook.share.widget.ShareButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.download2.PrefCheckListener;

import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import g4.StoragePermissionCallback;

import java.io.File;

import kotlin.reflect.KProperty;

import app.settings.DownloadPathFragment;
import app.settings.DialogClickListener;
import app.settings.PrefCheckedListener;
import settings.ReleaseNoteClickListener;
import app.settings.SettingItemClickListener;
import settings.SettingReadyAction;
import settings.SettingViewModel;
import app.settings.ShowProgressDialogAction;
import app.settings.ShowSnackbarAction;
import app.settings.SupportClickListener;
import app.settings.SwitchCheckedListener;
import app.settings.UpdatePurchaseVisibilityAction;

import kotlin.Unit;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.component.BillingDataSource;
import tweeter.gif.twittervideodownloader.pref.Pref;
import tweeter.gif.twittervideodownloader.ui.file.FileActivity;

/**
 * Settings screen: download folder, download options, sharing and purchases.
 */
public final class SettingActivity extends BaseActivity {
    /**
     * Holds the views looked up in onCreate and is assigned once there, before any other use. Each
     * read below checks it for null and throws Kotlin's uninitialized-property exception, so
     * touching it before onCreate completes fails with that message rather than a plain
     * NullPointerException.
     */
    public ActivitySettingBinding binding;
    /**
     * Enabled from construction and registered in onCreate with this activity as owner, so it
     * takes over system back presses while the activity is started.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            SettingActivity activity = SettingActivity.this;
            // The entries on the support fragment manager's back stack.
            int backStack = activity.getSupportFragmentManager().getBackStackEntryCount();
            // Back first unwinds fragments, popping one entry per press. Only an empty stack lets
            // the screen save and finish: with two entries on the stack, the third press leaves.
            if (backStack > 0) {
                activity.getSupportFragmentManager().popBackStack();
                return;
            }
            activity.saveAndFinish();
        }
    };
    /**
     * Registered in a field initializer, which runs during construction and so before the activity
     * is started, as the Activity Result API requires. The launcher requests one permission
     * through the RequestPermission contract and passes the granted flag to
     * StoragePermissionCallback, which is built with this activity and the number shown.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new StoragePermissionCallback(17, this));
    /**
     * Built lazily on first getValue, using this activity's store and default creation extras together
     * with SettingViewModel.FACTORY.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ViewModelStoreProducer(this), SettingViewModelFactory.INSTANCE, new CreationExtrasProducer(this));

    /**
     * Each call goes through the lazy. The first call creates the SettingViewModel in this
     * activity's ViewModelStore; later calls return that same instance, which survives
     * configuration changes together with the store.
     */
    public final SettingViewModel getViewModel() {
        return (SettingViewModel) this.viewModel.getValue();
    }

    /**
     * Decides how the download folder is picked. With a mounted removable volume, a
     * DownloadPathFragment sheet offers phone storage or the card. Without one, devices below API
     * 30 open FileActivity, and API 30 and up get the fixed folder under public Downloads, written
     * to Pref and shown at once. The phone-storage callback repeats that no-card logic, so the two
     * must change together.
     */
    public final void chooseDownloadFolder() {
        // Returns one entry per storage volume the app can use, primary first. An entry can be
        // null while its volume is unavailable, which is why the scan checks for null before
        // asking about removability.
        File[] files = ContextCompat.getExternalFilesDirs(this, null);
        Intrinsics.checkNotNullExpressionValue(files, "getExternalFilesDirs(this, null)");
        // Last removable external files dir, i.e. the SD card, if there is one
        int length = files.length - 1;
        // null means no usable card, and the condition below treats null the same as not mounted.
        File sdCardFile = null;
        // With no entries the loop is skipped and sdCardFile stays null.
        if (length >= 0) {
            // Scans from the last index down and stops at the first removable entry. With two
            // volumes, length starts at 1; files[1] is the card and removable, so sdCardFile is
            // set. With [primary, null], files[1] is null, length becomes 0, files[0] is not
            // removable, next is -1, and the loop ends with sdCardFile still null.
            while (true) {
                int next = length - 1;
                File file = files[length];
                if (file != null && Environment.isExternalStorageRemovable(file)) {
                    sdCardFile = file;
                    break;
                }
                // next is computed before the check, so the loop stops after index 0 without
                // reading files[-1].
                if (next < 0) {
                    break;
                }
                length = next;
            }
        }
        // A card that is present but not in the mounted state is treated as if there were none.
        // The sheet is shown only when the volume currently has read/write access.
        if (sdCardFile != null ? Intrinsics.areEqual(Environment.getExternalStorageState(sdCardFile), "mounted") : false) {
            // Already known to be non-null from the condition above; the check only satisfies
            // Kotlin's null contract.
            Intrinsics.checkNotNull(sdCardFile);
            String absolutePath = sdCardFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "sdCardFile!!.absolutePath");
            // A new sheet is created on every call and configured only through its arguments and
            // the two callback fields set below.
            DownloadPathFragment downloadPathFragment = new DownloadPathFragment();
            Bundle bundle = new Bundle();
            // The sheet receives the card's absolute path under the key is_sd.
            bundle.putString("is_sd", absolutePath);
            downloadPathFragment.setArguments(bundle);

            // Callback for the phone storage choice in the sheet. It does the same as the no-card
            // branch at the end of this method.
            final class PhoneStorageAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    SettingActivity activity = SettingActivity.this;
                    // Below API 30 the user picks a folder in FileActivity. It is started
                    // normally, not for a result, so the label is refreshed by onResume when this
                    // activity comes back.
                    if (Build.VERSION.SDK_INT < 30) {
                        activity.startActivity(new Intent(activity, FileActivity.class));
                    } else {
                        Pref pref = Pref.INSTANCE;
                        // From API 30 the folder is fixed: the public Downloads directory plus
                        // /TweetDownloader. For example, a Downloads directory at
                        // /storage/emulated/0/Download gives
                        // /storage/emulated/0/Download/TweetDownloader.
                        pref.setDownloadPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/TweetDownloader");
                        ActivitySettingBinding activitySettingBinding = activity.binding;
                        if (activitySettingBinding == null) {
                            // throwUninitializedPropertyAccessException always throws, and the
                            // throw null after it only tells the Java compiler that this path
                            // ends. The same pair follows every binding check in this class.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activitySettingBinding.tvDownloadFolder.setText(pref.getDownloadPath());
                    }
                    return Unit.INSTANCE;
                }

                public PhoneStorageAction() {
                    super(0);
                }
            }
            // The sheet runs these two Function0 callbacks for its two choices. The SD action gets
            // the sheet itself, so its confirmation dialog can use the sheet's context.
            downloadPathFragment.onPhoneSelected = new PhoneStorageAction();
            downloadPathFragment.onSdSelected = new SdCardWarningAction(sdCardFile, downloadPathFragment, this);
            // Shown with the class name as its tag; show() adds no back stack entry, so back closes
            // the sheet as a dialog, not through the back handler.
            downloadPathFragment.show(getSupportFragmentManager(), DownloadPathFragment.class.getName());
        } else if (Build.VERSION.SDK_INT < 30) {
            startActivity(new Intent(this, FileActivity.class));
        } else {
            Pref pref = Pref.INSTANCE;
            // Overwrites whatever path Pref held, SD card or custom, with the fixed Downloads
            // folder.
            pref.setDownloadPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/TweetDownloader");
            ActivitySettingBinding activitySettingBinding = this.binding;
            if (activitySettingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Shows what Pref now returns rather than the string just built, so the label matches
            // the stored value.
            activitySettingBinding.tvDownloadFolder.setText(pref.getDownloadPath());
        }
    }

    /**
     * Shared exit path for the back callback and the home item. It compares the view model's
     * initialLanguage with Pref's current language; Intrinsics.areEqual accepts nulls, so two null
     * values count as unchanged.
     */
    public final void saveAndFinish() {
        SettingViewModel viewModel2 = getViewModel();
        if (!Intrinsics.areEqual(viewModel2.initialLanguage, Pref.INSTANCE.getLang())) {
            // The result is set only on a language change, with an extra named changed that holds
            // 0. Otherwise finish() leaves the default RESULT_CANCELED, so the caller can tell the
            // two cases apart by result code alone.
            setResult(RESULT_OK, new Intent().putExtra("changed", 0));
        }
        // finish() runs in both cases, and setResult must come before it for the result to reach
        // the caller.
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // android.R.id.home is the action bar's up item. It leaves through saveAndFinish like a
        // back press, but the method still returns super's answer rather than true.
        if (menuItem.getItemId() == android.R.id.home) {
            saveAndFinish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Creates the screen in a fixed order: inflate and verify the layout, build the binding, set
     * the content and back handling, restore switch states, attach listeners and share content,
     * add the menu provider, validate the stored SD folder, then observe the view model and attach
     * billing. Any missing view aborts before setContentView with an exception, so nothing after
     * the lookups runs on a broken layout.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // The superclass setup runs first, before any view or callback of this class is attached.
        super.onCreate(bundle);
        // Inflated without a parent. The root must be a CoordinatorLayout: it is cast without a
        // check further down and would otherwise fail with a ClassCastException instead of the
        // missing-view message.
        View inflate = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // missingId always holds the id being checked, so the exception at the end can name the first view
        // that is missing.
        int missingId = R.id.appbar;
        // Six views are only checked for presence and are not kept in the binding: appbar,
        // itemAutoAddToMediaStore, itemAutoDownload, itemDownloadHd, llShare and svSetting. For
        // the first three lookups, missingId is set before the lookup; for the rest, it is set in
        // the else branch on the way out.
        if (((AppBarLayout) inflate.findViewById(R.id.appbar)) != null) {
            missingId = R.id.btnFollow;
            LinearLayout btnFollow = (LinearLayout) inflate.findViewById(R.id.btnFollow);
            if (btnFollow != null) {
                missingId = R.id.btnTweet;
                LinearLayout btnTweet = (LinearLayout) inflate.findViewById(R.id.btnTweet);
                if (btnTweet != null) {
                    // The root is passed to the binding twice, once as the root view and once as
                    // the coordinator layout field.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                    ImageView imgRemoveAds = (ImageView) inflate.findViewById(R.id.imgRemoveAds);
                    if (imgRemoveAds != null) {
                        if (((LinearLayout) inflate.findViewById(R.id.itemAutoAddToMediaStore)) != null) {
                            if (((LinearLayout) inflate.findViewById(R.id.itemAutoDownload)) != null) {
                                LinearLayout itemDownloadFolder = (LinearLayout) inflate.findViewById(R.id.itemDownloadFolder);
                                if (itemDownloadFolder != null) {
                                    if (((LinearLayout) inflate.findViewById(R.id.itemDownloadHd)) != null) {
                                        LinearLayout itemFeedback = (LinearLayout) inflate.findViewById(R.id.itemFeedback);
                                        if (itemFeedback != null) {
                                            LinearLayout itemLanguage = (LinearLayout) inflate.findViewById(R.id.itemLanguage);
                                            if (itemLanguage != null) {
                                                LinearLayout itemMoreApps = (LinearLayout) inflate.findViewById(R.id.itemMoreApps);
                                                if (itemMoreApps != null) {
                                                    LinearLayout itemPrivacy = (LinearLayout) inflate.findViewById(R.id.itemPrivacy);
                                                    if (itemPrivacy != null) {
                                                        LinearLayout itemRate = (LinearLayout) inflate.findViewById(R.id.itemRate);
                                                        if (itemRate != null) {
                                                            LinearLayout itemReleaseNote = (LinearLayout) inflate.findViewById(R.id.itemReleaseNote);
                                                            if (itemReleaseNote != null) {
                                                                LinearLayout itemRemoveAds = (LinearLayout) inflate.findViewById(R.id.itemRemoveAds);
                                                                if (itemRemoveAds != null) {
                                                                    LinearLayout itemShare = (LinearLayout) inflate.findViewById(R.id.itemShare);
                                                                    if (itemShare != null) {
                                                                        LinearLayout itemUse = (LinearLayout) inflate.findViewById(R.id.itemUse);
                                                                        if (itemUse != null) {
                                                                            LinearLayout llDarkMode = (LinearLayout) inflate.findViewById(R.id.llDarkMode);
                                                                            if (llDarkMode != null) {
                                                                                if (((LinearLayout) inflate.findViewById(R.id.llShare)) != null) {
                                                                                    ShareButton shareButton = (ShareButton) inflate.findViewById(R.id.shareButton);
                                                                                    if (shareButton != null) {
                                                                                        if (((NestedScrollView) inflate.findViewById(R.id.svSetting)) != null) {
                                                                                            SwitchCompat switchAutoDownload = (SwitchCompat) inflate.findViewById(R.id.switchAutoDownload);
                                                                                            if (switchAutoDownload != null) {
                                                                                                SwitchCompat switchDarkMode = (SwitchCompat) inflate.findViewById(R.id.switchDarkMode);
                                                                                                if (switchDarkMode != null) {
                                                                                                SwitchCompat switchHD = (SwitchCompat) inflate.findViewById(R.id.switchHD);
                                                                                                if (switchHD != null) {
                                                                                                SwitchCompat switchMediaStore = (SwitchCompat) inflate.findViewById(R.id.switchMediaStore);
                                                                                                if (switchMediaStore != null) {
                                                                                                MaterialToolbar toolbar = (MaterialToolbar) inflate.findViewById(R.id.toolbar);
                                                                                                if (toolbar != null) {
                                                                                                TextView tvDownloadFolder = (TextView) inflate.findViewById(R.id.tvDownloadFolder);
                                                                                                if (tvDownloadFolder != null) {
                                                                                                TextView tvVersion = (TextView) inflate.findViewById(R.id.tvVersion);
                                                                                                if (tvVersion != null) {
                                                                                                // Reached only after every lookup above succeeded,
                                                                                                // so each field handed to the binding is non-null.
                                                                                                this.binding = new ActivitySettingBinding(coordinatorLayout, btnFollow, btnTweet, coordinatorLayout, imgRemoveAds, itemDownloadFolder, itemFeedback, itemLanguage, itemMoreApps, itemPrivacy, itemRate, itemReleaseNote, itemRemoveAds, itemShare, itemUse, llDarkMode, shareButton, switchAutoDownload, switchDarkMode, switchHD, switchMediaStore, toolbar, tvDownloadFolder, tvVersion);
                                                                                                // The same root becomes the content view, so the
                                                                                                // binding's views are the ones on screen.
                                                                                                setContentView(coordinatorLayout);
                                                                                                // Added with this activity as the lifecycle owner:
                                                                                                // the callback is active only while the activity is
                                                                                                // started and is dropped when it is destroyed.
                                                                                                getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
                                                                                                ActivitySettingBinding activitySettingBinding = this.binding;
                                                                                                if (activitySettingBinding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The toolbar becomes the action bar, so menu and
                                                                                                // home clicks from it arrive in
                                                                                                // onOptionsItemSelected.
                                                                                                setSupportActionBar(activitySettingBinding.toolbar);
                                                                                                ActivitySettingBinding activitySettingBinding2 = this.binding;
                                                                                                if (activitySettingBinding2 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // Below API 24 the dark-mode row is GONE. Its switch
                                                                                                // still gets a state and a listener below, but the
                                                                                                // user cannot reach it.
                                                                                                activitySettingBinding2.llDarkMode.setVisibility(Build.VERSION.SDK_INT >= 24 ? View.VISIBLE : View.GONE);
                                                                                                ActivitySettingBinding activitySettingBinding3 = this.binding;
                                                                                                if (activitySettingBinding3 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // Pref is a singleton object, and its INSTANCE is
                                                                                                // passed as the receiver to each delegate read
                                                                                                // below.
                                                                                                Pref pref = Pref.INSTANCE;
                                                                                                // Pref exposes its settings as Kotlin delegated
                                                                                                // properties. Reading a delegate directly needs the
                                                                                                // matching KProperty passed with it, picked here by
                                                                                                // index from Pref.delegatedProperties.
                                                                                                KProperty<Object>[] properties = Pref.delegatedProperties;
                                                                                                // Checked only when the stored mode equals
                                                                                                // MODE_NIGHT_YES; any other stored mode shows the
                                                                                                // switch off. Like the other three switches, it is
                                                                                                // set before any checked listener is attached, so
                                                                                                // restoring its state writes nothing back.
                                                                                                activitySettingBinding3.switchDarkMode.setChecked(((Number) Pref.nightThemeProp.getValue(pref, properties[16])).intValue() == AppCompatDelegate.MODE_NIGHT_YES);
                                                                                                ActivitySettingBinding activitySettingBinding4 = this.binding;
                                                                                                if (activitySettingBinding4 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // Shows the stored value; set before
                                                                                                // the HD listener is attached, so no listener fires
                                                                                                // for it.
                                                                                                activitySettingBinding4.switchHD.setChecked((Boolean) Pref.isDownloadHQProp.getValue(pref, properties[5]));
                                                                                                ActivitySettingBinding activitySettingBinding5 = this.binding;
                                                                                                if (activitySettingBinding5 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // isAddToGallery is read through a Pref getter
                                                                                                // rather than through a delegate.
                                                                                                activitySettingBinding5.switchMediaStore.setChecked(pref.isAddToGallery());
                                                                                                ActivitySettingBinding activitySettingBinding6 = this.binding;
                                                                                                if (activitySettingBinding6 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activitySettingBinding6.switchAutoDownload.setChecked((Boolean) Pref.isAutoDownloadProp.getValue(pref, properties[15]));
                                                                                                ActivitySettingBinding activitySettingBinding7 = this.binding;
                                                                                                if (activitySettingBinding7 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // Rows share three click-listener classes that take
                                                                                                // this activity and an integer. Each class appears
                                                                                                // here with several integers, one per row, so the
                                                                                                // class and the number together identify a handler:
                                                                                                // SettingItemClickListener is used with 0 to 3,
                                                                                                // SupportClickListener with 0 to 3 and
                                                                                                // DialogClickListener with 0 to 2.
                                                                                                activitySettingBinding7.btnTweet.setOnClickListener(new SettingItemClickListener(this, 0));
                                                                                                ActivitySettingBinding activitySettingBinding8 = this.binding;
                                                                                                if (activitySettingBinding8 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activitySettingBinding8.btnFollow.setOnClickListener(new SupportClickListener(this, 2));
                                                                                                // Share content for the ShareButton: a store listing
                                                                                                // address built from this app's package name plus
                                                                                                // one fixed hashtag, assembled through the share SDK
                                                                                                // builders before being handed to the button.
                                                                                                ShareLinkContent.Builder contentBuilder = new ShareLinkContent.Builder();
                                                                                                contentBuilder.setContentUrl(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                                                                                                ShareHashtag.Builder hashtagBuilder = new ShareHashtag.Builder();
                                                                                                hashtagBuilder.setHashtag("#downloadtwittervideo");
                                                                                                contentBuilder.setShareHashtag(hashtagBuilder.build());
                                                                                                ShareLinkContent shareContent = contentBuilder.build();
                                                                                                ActivitySettingBinding activitySettingBinding9 = this.binding;
                                                                                                if (activitySettingBinding9 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The button shares exactly this content object, so
                                                                                                // changing the link or hashtag means changing the
                                                                                                // builders above.
                                                                                                activitySettingBinding9.shareButton.setShareContent(shareContent);
                                                                                                ActivitySettingBinding activitySettingBinding10 = this.binding;
                                                                                                if (activitySettingBinding10 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The version text is a literal formatted into the
                                                                                                // about_version string, not read from package info,
                                                                                                // so it changes only when this literal does.
                                                                                                activitySettingBinding10.tvVersion.setText(getString(R.string.about_version, new Object[]{"2.0.100"}));
                                                                                                ActivitySettingBinding activitySettingBinding11 = this.binding;
                                                                                                if (activitySettingBinding11 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // Both switches use PrefCheckedListener, told
                                                                                                // apart by the number passed: 0 for dark mode, 1 for
                                                                                                // auto download.
                                                                                                activitySettingBinding11.switchDarkMode.setOnCheckedChangeListener(new PrefCheckedListener(0));
                                                                                                ActivitySettingBinding activitySettingBinding12 = this.binding;
                                                                                                if (activitySettingBinding12 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The HD switch uses PrefCheckListener from another
                                                                                                // package, not the PrefCheckedListener used by the
                                                                                                // switches around it.
                                                                                                activitySettingBinding12.switchHD.setOnCheckedChangeListener(new PrefCheckListener(1));
                                                                                                ActivitySettingBinding activitySettingBinding13 = this.binding;
                                                                                                if (activitySettingBinding13 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The media-store switch listener takes no arguments
                                                                                                // and holds no reference to this activity.
                                                                                                activitySettingBinding13.switchMediaStore.setOnCheckedChangeListener(new SwitchCheckedListener());
                                                                                                ActivitySettingBinding activitySettingBinding14 = this.binding;
                                                                                                if (activitySettingBinding14 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activitySettingBinding14.switchAutoDownload.setOnCheckedChangeListener(new PrefCheckedListener(1));
                                                                                                ActivitySettingBinding activitySettingBinding15 = this.binding;
                                                                                                if (activitySettingBinding15 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The download-folder row. Its label,
                                                                                                // tvDownloadFolder, is kept in step with Pref by
                                                                                                // chooseDownloadFolder, the SD check below and
                                                                                                // onResume.
                                                                                                activitySettingBinding15.itemDownloadFolder.setOnClickListener(new SettingItemClickListener(this, 2));
                                                                                                ActivitySettingBinding activitySettingBinding16 = this.binding;
                                                                                                if (activitySettingBinding16 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activitySettingBinding16.itemRemoveAds.setOnClickListener(new SupportClickListener(this, 3));
                                                                                                ActivitySettingBinding activitySettingBinding17 = this.binding;
                                                                                                if (activitySettingBinding17 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activitySettingBinding17.itemUse.setOnClickListener(new DialogClickListener(this, 2));
                                                                                                ActivitySettingBinding activitySettingBinding18 = this.binding;
                                                                                                if (activitySettingBinding18 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activitySettingBinding18.itemShare.setOnClickListener(new SettingItemClickListener(this, 3));
                                                                                                ActivitySettingBinding activitySettingBinding19 = this.binding;
                                                                                                if (activitySettingBinding19 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activitySettingBinding19.itemFeedback.setOnClickListener(new SupportClickListener(this, 0));
                                                                                                ActivitySettingBinding activitySettingBinding20 = this.binding;
                                                                                                if (activitySettingBinding20 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activitySettingBinding20.itemRate.setOnClickListener(new DialogClickListener(this, 0));
                                                                                                ActivitySettingBinding activitySettingBinding21 = this.binding;
                                                                                                if (activitySettingBinding21 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activitySettingBinding21.itemMoreApps.setOnClickListener(new SettingItemClickListener(this, 1));
                                                                                                ActivitySettingBinding activitySettingBinding22 = this.binding;
                                                                                                if (activitySettingBinding22 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activitySettingBinding22.itemPrivacy.setOnClickListener(new SupportClickListener(this, 1));
                                                                                                ActivitySettingBinding activitySettingBinding23 = this.binding;
                                                                                                if (activitySettingBinding23 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activitySettingBinding23.itemLanguage.setOnClickListener(new DialogClickListener(this, 1));
                                                                                                ActivitySettingBinding activitySettingBinding24 = this.binding;
                                                                                                if (activitySettingBinding24 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The release-note handler is built without a
                                                                                                // reference to this activity.
                                                                                                activitySettingBinding24.itemReleaseNote.setOnClickListener(new ReleaseNoteClickListener());
                                                                                                // Added without a lifecycle owner, so the provider
                                                                                                // stays registered until it is removed explicitly
                                                                                                // rather than following the activity's lifecycle.
                                                                                                addMenuProvider(new SettingReadyAction(this));
                                                                                                String downloadPath = pref.getDownloadPath();
                                                                                                // Only a stored path equal to the saved SD path is
                                                                                                // checked against the current volumes. If the card
                                                                                                // is still mounted, nothing in this branch sets the
                                                                                                // label; onResume, which follows onCreate, fills it
                                                                                                // from Pref.
                                                                                                if (Intrinsics.areEqual(downloadPath, pref.getDownloadPathSd())) {
                                                                                                    // Volumes are looked up again rather than trusting
                                                                                                    // the stored path, because a card can be removed
                                                                                                    // between launches.
                                                                                                    File[] files = ContextCompat.getExternalFilesDirs(this, null);
                                                                                                    Intrinsics.checkNotNullExpressionValue(files, "getExternalFilesDirs(this, null)");
                                                                                                    int length = files.length - 1;
                                                                                                    File file = null;
                                                                                                    if (length >= 0) {
                                                                                                        // Same backward scan as in chooseDownloadFolder: the
                                                                                                        // last non-null removable entry wins, and if there
                                                                                                        // is none, file stays null.
                                                                                                        while (true) {
                                                                                                            int next = length - 1;
                                                                                                            File candidate = files[length];
                                                                                                            if (candidate != null && Environment.isExternalStorageRemovable(candidate)) {
                                                                                                                file = candidate;
                                                                                                                break;
                                                                                                            } else if (next < 0) {
                                                                                                                break;
                                                                                                            } else {
                                                                                                                length = next;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                    // The saved SD card folder is not available, fall back to the default folder
                                                                                                    if (!(file != null ? Intrinsics.areEqual(Environment.getExternalStorageState(file), "mounted") : false)) {
                                                                                                        // The fallback depends on the API level. From API 30
                                                                                                        // it is /TweetDownloader under public Downloads;
                                                                                                        // below API 30 it is /TweeterDownloader under the
                                                                                                        // external storage root.
                                                                                                        if (Build.VERSION.SDK_INT >= 30) {
                                                                                                            downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/TweetDownloader";
                                                                                                        } else {
                                                                                                            downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TweeterDownloader";
                                                                                                        }
                                                                                                        // Written back to Pref, so the SD path is no longer
                                                                                                        // the stored one and later launches skip this check.
                                                                                                        // The label shows the same string.
                                                                                                        Pref.INSTANCE.setDownloadPath(downloadPath);
                                                                                                        ActivitySettingBinding activitySettingBinding25 = this.binding;
                                                                                                        if (activitySettingBinding25 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        activitySettingBinding25.tvDownloadFolder.setText(downloadPath);
                                                                                                    }
                                                                                                } else {
                                                                                                    ActivitySettingBinding activitySettingBinding26 = this.binding;
                                                                                                    if (activitySettingBinding26 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Any other stored path is shown as is, with no
                                                                                                    // check on its volume.
                                                                                                    activitySettingBinding26.tvDownloadFolder.setText(downloadPath);
                                                                                                }
                                                                                                // Observers are tied to this activity's lifecycle:
                                                                                                // values arrive only while it is at least started,
                                                                                                // and observation ends on destroy. Each Kotlin
                                                                                                // handler is wrapped in LiveDataObserverAdapter so
                                                                                                // it can act as an Observer.
                                                                                                getViewModel().message.observe(this, new LiveDataObserverAdapter(new ShowSnackbarAction(this)));
                                                                                                // The repository's loading flow is turned into
                                                                                                // LiveData here, so it is collected only while this
                                                                                                // observer is active. Each value goes to
                                                                                                // ShowProgressDialogAction.
                                                                                                FlowLiveDataConversions.asLiveData(getViewModel().billingRepository.loading).observe(this, new LiveDataObserverAdapter(new ShowProgressDialogAction(this)));
                                                                                                // getAdsRemoved() feeds each new value to
                                                                                                // UpdatePurchaseVisibilityAction.
                                                                                                getViewModel().getAdsRemoved().observe(this, new LiveDataObserverAdapter(new UpdatePurchaseVisibilityAction(this)));
                                                                                                // The data source belongs to the view model's
                                                                                                // billing repository, so a recreated activity adds
                                                                                                // the same object again as an observer of its new
                                                                                                // lifecycle.
                                                                                                BillingDataSource billingDataSource = getViewModel().billingRepository.billingDataSource;
                                                                                                // Added as this activity's lifecycle observer before
                                                                                                // onCreate returns.
                                                                                                getLifecycle().addObserver(billingDataSource);
                                                                                                // Success returns here; every other path falls
                                                                                                // through to the throw below.
                                                                                                return;
                                                                                                }
                                                                                                // Each else branch, from the innermost out, records
                                                                                                // the id whose lookup failed. For example, a missing
                                                                                                // tvVersion sets missingId to R.id.tvVersion, the
                                                                                                // outer branches are skipped, and the throw names
                                                                                                // tvVersion.
                                                                                                missingId = R.id.tvVersion;
                                                                                                } else {
                                                                                                missingId = R.id.tvDownloadFolder;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.toolbar;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.switchMediaStore;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.switchHD;
                                                                                                }
                                                                                                } else {
                                                                                                missingId = R.id.switchDarkMode;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = R.id.switchAutoDownload;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = R.id.svSetting;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.shareButton;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.llShare;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.llDarkMode;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.itemUse;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.itemShare;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.itemRemoveAds;
                                                                }
                                                            } else {
                                                                missingId = R.id.itemReleaseNote;
                                                            }
                                                        } else {
                                                            missingId = R.id.itemRate;
                                                        }
                                                    } else {
                                                        missingId = R.id.itemPrivacy;
                                                    }
                                                } else {
                                                    missingId = R.id.itemMoreApps;
                                                }
                                            } else {
                                                missingId = R.id.itemLanguage;
                                            }
                                        } else {
                                            missingId = R.id.itemFeedback;
                                        }
                                    } else {
                                        missingId = R.id.itemDownloadHd;
                                    }
                                } else {
                                    missingId = R.id.itemDownloadFolder;
                                }
                            } else {
                                missingId = R.id.itemAutoDownload;
                            }
                        } else {
                            missingId = R.id.itemAutoAddToMediaStore;
                        }
                    } else {
                        missingId = R.id.imgRemoveAds;
                    }
                }
            }
        }
        // Reached only when a required view is missing; missingId names the first one, by its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Runs after onCreate and on every return to this screen, such as from FileActivity. The label
     * then shows the path currently in Pref, including a valid SD path that onCreate left unset.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ActivitySettingBinding activitySettingBinding = this.binding;
        // binding is set in onCreate, which throws if it cannot build it, so the null branch is
        // not expected here.
        if (activitySettingBinding != null) {
            activitySettingBinding.tvDownloadFolder.setText(Pref.INSTANCE.getDownloadPath());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
