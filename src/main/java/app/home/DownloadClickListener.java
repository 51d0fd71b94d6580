/*
 * Each click calls the held home fragment's handleUrlSubmit; the listener keeps no state beyond
 * that fragment.
 */
package app.home;

import android.view.View;

/**
 * The download button: submits the link field.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public DownloadClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        this.homeFragment.handleUrlSubmit();
    }
}
