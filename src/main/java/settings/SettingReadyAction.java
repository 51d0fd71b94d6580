package settings;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.MenuProvider;

import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;

/**
 * Added once the settings screen is built: shows the toolbar's Up arrow, which SettingActivity.onOptionsItemSelected
 * handles like back. It adds no menu items.
 */
public final class SettingReadyAction implements MenuProvider {
    public final SettingActivity activity;

    public SettingReadyAction(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Null when the activity has no action bar; then no Up arrow is shown.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // False leaves every item, Up included, to the activity's own handling.
        return false;
    }
}
