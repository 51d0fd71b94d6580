/*
 * Robolectric tests of the settings screen. Each test opens SettingActivity, from MainActivity's
 * menu or directly, clicks its binding views, then checks Pref values, started intents and the
 * dialogs or fragments shown. Sheets are found by a fragment tag equal to their class name, and
 * dialogs through ShadowDialog.getLatestDialog. The folder-picker test sets SDK_INT for one click
 * and waits for FileActivity's background loading with settle. Teardown clears Pref and drops the
 * database and billing singletons, so every test starts from defaults.
 */
package tweeter.gif.twittervideodownloader.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.facebook.internal.FacebookInitProvider;

import app.download2.LanguageDialogFragment;
import app.download2.EnjoyDialogFragment;
import app.settings.DownloadPathFragment;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.component.BillingDataSource;
import tweeter.gif.twittervideodownloader.data.local.MyDatabase;
import tweeter.gif.twittervideodownloader.pref.Pref;
import tweeter.gif.twittervideodownloader.ui.file.FileActivity;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

/**
 * The settings screen opened from the main menu, its switches, the download folder (phone, SD card, the
 * folder picker), rate and feedback, the language and remove ads.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void startTheFacebookSdk() {
        // Android creates the manifest's FacebookInitProvider when the process starts; Robolectric does not.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    @After
    public void forgetTheRun() {
        // Pref, the database and the billing source are process singletons (NOTES.md, data layer).
        Pref.instance.clear();
        // The database is closed before the field is nulled, so the next test builds a new
        // instance instead of reusing a closed one.
        if (MyDatabase.instance != null) MyDatabase.instance.close();
        MyDatabase.instance = null;
        // Nulled so the next test builds a new billing source.
        BillingDataSource.instance = null;
    }

    private static void idle() {
        // Runs everything posted to the main looper. Fragment commits and dialog shows are posted,
        // so the helpers call this before they look anything up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<SettingActivity> openSettings() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        idle();
        return controller;
    }

    private static <T extends Fragment> T shown(SettingActivity activity, Class<T> type) {
        idle();
        // Idles first so a sheet committed by the last click is in the fragment manager.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(type.getName());
        assertNotNull(type.getSimpleName() + " is shown", fragment);
        return type.cast(fragment);
    }

    private static View inSheet(DialogFragment sheet, int id) {
        // requireDialog throws if the fragment has no dialog yet, so a sheet that never showed
        // fails here.
        View view = sheet.requireDialog().findViewById(id);
        assertNotNull(view);
        return view;
    }

    private static void clickDialogButton(int which) {
        idle();
        // which is one of the AlertDialog.BUTTON_* constants; the click is followed by an idle so
        // its effects are posted before the caller checks them.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        idle();
    }

    @Test
    public void settingsOpenFromTheMainMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // clickMenuItem returns true only if the activity handled the menu item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_setting));
        // Started for a result, which the language test later hands back to MainActivity.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), started.intent.getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started.intent).setup().get();
        assertEquals(View.VISIBLE, settings.binding.itemDownloadFolder.getVisibility());
    }

    @Test
    public void eachSwitchWritesItsPropertyAndShowsTheStoredValueWhenReopened() {
        Pref pref = Pref.instance;
        SettingActivity activity = openSettings().get();
        // Defaults: HD, gallery and auto download on, the night theme as the app sets it.
        assertTrue(activity.binding.switchHD.isChecked());
        assertTrue(activity.binding.switchMediaStore.isChecked());
        assertTrue(activity.binding.switchAutoDownload.isChecked());

        activity.binding.switchHD.performClick();
        activity.binding.switchMediaStore.performClick();
        activity.binding.switchAutoDownload.performClick();

        // Kotlin delegated properties are read from Java through their delegate. The index must be
        // that property's slot in Pref.delegatedProperties: 5 for HD here, 15 and 16 below.
        assertFalse(Pref.isDownloadHQProp.getValue(pref, Pref.delegatedProperties[5]));
        assertFalse(pref.isAddToGallery());
        assertFalse(Pref.isAutoDownloadProp.getValue(pref, Pref.delegatedProperties[15]));

        // A new settings activity reads Pref again, so its switches show the stored values and not
        // the last one's view state.
        SettingActivity reopened = openSettings().get();
        assertFalse("the HD switch shows what is stored", reopened.binding.switchHD.isChecked());
        assertFalse(reopened.binding.switchMediaStore.isChecked());
        assertFalse(reopened.binding.switchAutoDownload.isChecked());

        // the night theme last: AppCompat recreates the open screens when it changes
        boolean night = reopened.binding.switchDarkMode.isChecked();
        reopened.binding.switchDarkMode.performClick();
        int theme = Pref.nightThemeProp.getValue(pref, Pref.delegatedProperties[16]);
        // The night mode values are AppCompatDelegate's MODE_NIGHT_NO (1) and MODE_NIGHT_YES (2).
        // A switch that was on turns off and stores 1.
        assertEquals(night ? 1 : 2, theme);
        assertEquals(theme, AppCompatDelegate.getDefaultNightMode());
    }

    /** An SD card: a second external files dir, removable and mounted. */
    private static File mountSdCard(Activity activity) {
        // Adds a second external storage dir; the next line's list ends with it.
        ShadowEnvironment.addExternalDir("sdcard1");
        File[] dirs = activity.getExternalFilesDirs(null);
        File card = dirs[dirs.length - 1];
        // Marked removable and mounted, so it is offered as an SD card.
        ShadowEnvironment.setExternalStorageRemovable(card, true);
        ShadowEnvironment.setExternalStorageState(card, Environment.MEDIA_MOUNTED);
        return card;
    }

    @Test
    public void phoneAndSdCardChoicesSetTheDownloadPath() {
        SettingActivity activity = openSettings().get();
        File card = mountSdCard(activity);

        activity.binding.itemDownloadFolder.performClick();
        DownloadPathFragment sheet = shown(activity, DownloadPathFragment.class);
        inSheet(sheet, R.id.itemSD).performClick();
        idle();
        // The confirm dialog shows the card's path before it is chosen.
        TextView cardPath = ShadowDialog.getLatestDialog().findViewById(R.id.tvSdCardPath);
        assertEquals(card.getAbsolutePath(), cardPath.getText().toString());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(card.getAbsolutePath(), Pref.instance.getDownloadPath());
        // Choosing the card stores it both as the download path and as the SD path.
        assertEquals(card.getAbsolutePath(), Pref.instance.getDownloadPathSd());
        assertEquals(card.getAbsolutePath(), activity.binding.tvDownloadFolder.getText().toString());

        // From Android 11 the phone choice is the app's folder in the public Downloads.
        activity.binding.itemDownloadFolder.performClick();
        sheet = shown(activity, DownloadPathFragment.class);
        inSheet(sheet, R.id.itemPhone).performClick();
        idle();
        String downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + "/TweetDownloader";
        assertEquals(downloads, Pref.instance.getDownloadPath());
        assertEquals(downloads, activity.binding.tvDownloadFolder.getText().toString());
    }

    @Test
    public void aSavedSdCardPathFallsBackToThePhoneWhenTheCardIsGone() {
        // The saved path is on a volume that is not mounted. Opening the settings must replace it
        // with the phone's default folder.
        Pref.instance.setDownloadPath("/storage/1234-5678/Android/data/x/files");
        Pref.downloadPathSdProp.setValue(Pref.instance, Pref.delegatedProperties[17], "/storage/1234-5678/Android/data/x/files");
        SettingActivity activity = openSettings().get();
        String downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + "/TweetDownloader";
        assertEquals(downloads, Pref.instance.getDownloadPath());
        assertEquals(downloads, activity.binding.tvDownloadFolder.getText().toString());
    }

    private static List<String> rows(RecyclerView list, int textId) {
        // The list must be measured and laid out to create child views. Only rows that fit in 1920
        // px are read, which the short test lists always do.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return names;
    }

    /** Lets the picker's IO work finish and its results reach the main thread. */
    private static void settle(FileActivity picker) throws InterruptedException {
        // Waits up to 300 rounds of 10 ms. A null loading value means the view model has not
        // started yet, so the loop keeps waiting.
        for (int i = 0; i < 300; i++) {
            idle();
            Boolean loading = picker.viewModel.getLoading().getValue();
            if (loading != null && !loading) break;
            Thread.sleep(10);
        }
        // The lists diff on a background thread before they show.
        for (int i = 0; i < 5; i++) {
            // Five short rounds of sleep and idle let the background diff post its result.
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void theFolderPickerListsFoldersCreatesOneAndReturnsTheChosenPath() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File home = new File(root, "Videos");
        // cats and dogs are folders, and notes.txt is a file that the folder list must leave out.
        assertTrue(new File(home, "cats").mkdirs());
        assertTrue(new File(home, "dogs").mkdirs());
        assertTrue(new File(home, "notes.txt").createNewFile());
        // The picker starts from the download path, so its breadcrumb begins at Videos.
        Pref.instance.setDownloadPath(home.getAbsolutePath());

        // The picker opens only below Android 11: the tests run on Android 15, so the download folder row is
        // clicked with SDK_INT set to 29 (storage permission granted, no SD card), as on such a phone.
        SettingActivity settings = openSettings().get();
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is restored in finally, so later steps and tests see the real value even if the
        // click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            settings.binding.itemDownloadFolder.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(FileActivity.class.getName(), open.getComponent().getClassName());

        FileActivity picker = Robolectric.buildActivity(FileActivity.class, open).setup().get();
        settle(picker);
        assertEquals(List.of("Root Folder", "Videos"), rows(picker.binding.pathRecyclerView, R.id.tvName));
        // A segment with no binding position, as while its removal runs, goes nowhere.
        picker.binding.pathRecyclerView.getAdapter().onCreateViewHolder(picker.binding.pathRecyclerView, 0).itemView.performClick();
        assertEquals(List.of("Root Folder", "Videos"), picker.viewModel.getPathSegments().getValue());
        List<String> folders = rows(picker.binding.fileRecyclerView, R.id.tvFolder);
        // Sorted because the order of a directory listing is not fixed.
        folders.sort(null);
        assertEquals(List.of("cats", "dogs"), folders);

        // Open a folder, then go back through the breadcrumb.
        RecyclerView files = picker.binding.fileRecyclerView;
        // Clicks the row whose folder name is "cats", wherever it is in the list.
        files.getChildAt(rows(files, R.id.tvFolder).indexOf("cats")).performClick();
        settle(picker);
        assertEquals(List.of("Root Folder", "Videos", "cats"), rows(picker.binding.pathRecyclerView, R.id.tvName));
        // Only the last segment, the shown folder, is not clickable.
        assertTrue(picker.binding.pathRecyclerView.getChildAt(1).isClickable());
        assertFalse(picker.binding.pathRecyclerView.getChildAt(2).isClickable());
        // cats is empty, so no folder rows show.
        assertEquals(List.of(), rows(files, R.id.tvFolder));
        // Child 1 is the "Videos" segment.
        picker.binding.pathRecyclerView.getChildAt(1).performClick();
        settle(picker);
        assertEquals(List.of("Root Folder", "Videos"), rows(picker.binding.pathRecyclerView, R.id.tvName));

        // Create a folder: it is made on disk, opened, and a taken name asks again.
        picker.binding.btnNewFolder.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = findEditText(dialog);
        name.setText("birds");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(picker);
        assertTrue(new File(home, "birds").isDirectory());
        assertEquals(List.of("Root Folder", "Videos", "birds"), rows(picker.binding.pathRecyclerView, R.id.tvName));

        // Back to Videos, where dogs already exists, so the next create uses a taken name.
        picker.binding.pathRecyclerView.getChildAt(1).performClick();
        settle(picker);
        picker.binding.btnNewFolder.performClick();
        idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog).setText("dogs");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(picker);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // A taken name shows a new dialog with the file_taken message and not the same one again.
        assertNotEquals(dialog, again);
        assertEquals(picker.getString(R.string.file_taken),
                ((TextView) again.findViewById(android.R.id.message)).getText().toString());
        again.dismiss();

        // Use the shown folder: it becomes the download path and the settings show it.
        picker.binding.btnUseFolder.performClick();
        // Using the folder finishes the picker after storing the path.
        assertTrue(picker.isFinishing());
        assertEquals(home.getAbsolutePath(), Pref.instance.getDownloadPath());
        // The picker's result is not delivered here, so onResume is called by hand for the
        // settings to read Pref again.
        settings.onResume();
        assertEquals(home.getAbsolutePath(), settings.binding.tvDownloadFolder.getText().toString());
    }

    private static EditText findEditText(AlertDialog dialog) {
        // Looks in the dialog's custom view, or else in the whole window. The search is breadth
        // first and returns the first EditText; it fails the test if there is none.
        View content = dialog.findViewById(R.id.custom);
        if (content == null) content = dialog.getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        views.add(content);
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view instanceof EditText) return (EditText) view;
            if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) views.add(group.getChildAt(i));
            }
        }
        throw new AssertionError("no text field in the dialog");
    }

    @Test
    public void rateAndFeedbackLeadToTheirIntents() {
        SettingActivity activity = openSettings().get();
        activity.binding.itemFeedback.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.email_address), mail.getDataString());
        assertEquals(activity.getString(R.string.email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Rate: "enjoying the app?" yes, then "rate it?" ok opens this app's store page.
        activity.binding.itemRate.performClick();
        // The first dialog asks whether the user enjoys the app; tvRight answers yes.
        EnjoyDialogFragment enjoy = shown(activity, EnjoyDialogFragment.class);
        inSheet(enjoy, R.id.tvRight).performClick();
        idle();
        // The second question is a new EnjoyDialogFragment under the same tag, so the tag now
        // finds a different instance.
        EnjoyDialogFragment rate = (EnjoyDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(EnjoyDialogFragment.class.getName());
        assertNotEquals(enjoy, rate);
        inSheet(rate, R.id.tvRight).performClick();
        idle();
        // The store page is started from the application context, so it is read from the
        // application's shadow.
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        // Accepting also records in Pref, at slot 3, that the user was sent to rate.
        assertTrue(Pref.isRateProp.getValue(Pref.instance, Pref.delegatedProperties[3]));
    }

    @Test
    public void theHowToRowOpensItsVideoLinkAndLinkRowsOpenNothingWhereNoAppViewsWebLinks() {
        SettingActivity activity = openSettings().get();
        activity.binding.itemUse.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https", video.getData().getScheme());

        // From here on, an intent no activity resolves throws. The next two clicks must survive
        // that without finishing the screen.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.binding.itemPrivacy.performClick();
        activity.binding.btnFollow.performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changingTheLanguageComesBackToARecreatedMainActivityInThatLanguage() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        idle();
        shadowOf(main).clickMenuItem(R.id.action_setting);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();

        ActivityController<SettingActivity> settingsController =
                Robolectric.buildActivity(SettingActivity.class, started.intent).setup();
        SettingActivity settings = settingsController.get();
        settings.binding.itemLanguage.performClick();
        LanguageDialogFragment picker = shown(settings, LanguageDialogFragment.class);
        RadioGroup languages = (RadioGroup) inSheet(picker, R.id.rgLanguage);
        // Clicks the radio button whose tag is "es".
        for (int i = 0; i < languages.getChildCount(); i++) {
            RadioButton language = (RadioButton) languages.getChildAt(i);
            if ("es".equals(language.getTag())) language.performClick();
        }
        inSheet(picker, R.id.btnConfirm).performClick();
        idle();
        assertEquals("es", Pref.instance.getLang());

        // The settings come back in Spanish; back returns RESULT_OK to MainActivity, which recreates.
        settingsController.recreate();
        settings = settingsController.get();
        assertEquals("Ajustes", settings.binding.toolbar.getTitle().toString());
        // Back returns the result now; the language changed, so it is RESULT_OK.
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        // Robolectric does not deliver results between activities, so the settings' result is
        // handed to MainActivity by hand.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        idle();
        // The controller returns the new instance after MainActivity recreated itself.
        MainActivity recreated = mainController.get();
        assertNotEquals("MainActivity was recreated", main, recreated);
        assertEquals("es", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Ajustes", recreated.getString(R.string.settings));
    }

    @Test
    public void closingTheSettingsWithTheSameLanguageReturnsNoResult() {
        SettingActivity activity = openSettings().get();
        mountSdCard(activity);
        activity.binding.itemDownloadFolder.performClick();
        shown(activity, DownloadPathFragment.class);
        // Back closes the open sheet first, then the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        // The language is unchanged, so the screen returns RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void removeAdsStartsTheBillingFlowAndTheAppStaysUnpaid() {
        SettingActivity activity = openSettings().get();
        activity.binding.itemRemoveAds.performClick();
        // Billing cannot connect in Robolectric, so the flow ends unpurchased and reports
        // billing_unavailable.
        idle();
        assertEquals(BillingDataSource.AdPosition.SKU_STATE_UNPURCHASED,
                activity.getViewModel().billingRepository.billingDataSource.getAdPosition().getValue());
        assertEquals(View.GONE, activity.binding.imgRemoveAds.getVisibility());
        assertEquals(activity.getString(R.string.billing_unavailable), shownSnackbarText(activity));
    }

    private static String shownSnackbarText(SettingActivity activity) {
        // Null when no snackbar has been shown in the coordinator.
        TextView text = activity.binding.coordinator.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
