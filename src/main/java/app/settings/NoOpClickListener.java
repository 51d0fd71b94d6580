package app.settings;

import android.view.View;

import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;

/**
 * Listener that accepts clicks and does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        int i = SettingActivity.RESULT_NONE;
    }
}
