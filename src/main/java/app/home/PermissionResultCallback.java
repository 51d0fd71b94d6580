package app.home;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of the storage permission request: once granted, the link field is submitted again.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final HomeFragment homeFragment;

    public PermissionResultCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        // A null or false result does nothing, so after a refusal the link is not submitted.
        if (granted != null && granted) {
            this.homeFragment.handleUrlSubmit();
        }
    }
}
