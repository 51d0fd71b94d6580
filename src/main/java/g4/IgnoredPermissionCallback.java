package g4;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of a storage permission request that has nothing to resume (kind 25, the library list): the
 * post the user tapped is not kept, so after a grant the user taps it again.
 */
public final class IgnoredPermissionCallback implements ActivityResultCallback<Boolean> {
    public final int kind;

    public IgnoredPermissionCallback(int kind) {
        this.kind = kind;
    }

    /**
     * A grant, a denial and a null result are all ignored here.
     */
    @Override
    public void onActivityResult(Boolean granted) {
    }
}
