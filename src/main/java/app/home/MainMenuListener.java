/*
 * Menu provider for the main activity. It inflates the home menu, hands the settings item's icon
 * to the activity, and handles three item ids. Settings is opened through the activity's result
 * launcher, so the launcher's callback runs when it returns. Tutorial uses a plain startActivity,
 * and log out shows a LogoutFragment through the activity. Any other id returns false, which
 * leaves the item to other handlers.
 */
package app.home;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import ui.webview.LogoutFragment;
import kotlin.jvm.internal.Intrinsics;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;
import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;
import tweeter.gif.twittervideodownloader.ui.tutorial.TutorialActivity;

public final class MainMenuListener implements MenuProvider {
    public final MainActivity activity;

    public MainMenuListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.home, menu);
        // Requires R.menu.home to contain action_setting; findItem returns null otherwise, and
        // getIcon would then throw.
        this.activity.setSettingIcon(menu.findItem(R.id.action_setting).getIcon());
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        MainActivity mainActivity = this.activity;
        if (menuItem.getItemId() == R.id.action_setting) {
            mainActivity.getActivityResultLauncher().launch(new Intent(mainActivity, SettingActivity.class));
            return true;
        }
        if (menuItem.getItemId() == R.id.action_tutorial) {
            // getClass() only acts as a null check on the activity here and in the log-out branch.
            mainActivity.getClass();
            mainActivity.startActivity(new Intent(mainActivity, TutorialActivity.class));
            return true;
        } else if (menuItem.getItemId() != R.id.action_log_out) {
            return false;
        } else {
            mainActivity.getClass();
            mainActivity.showFragment(new LogoutFragment());
            return true;
        }
    }

    /**
     * The prepare and close hooks do nothing, so the menu stays as it was built in onCreateMenu.
     */
    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }
}
