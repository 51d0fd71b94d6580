package tweeter.gif.twittervideodownloader.component;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The completion listener RemoteConfigComponent hands the remote-config fetch (kind 8): once the
 * fetch has succeeded, the fetched values are activated; otherwise the defaults stay in use.
 */
public final class TaskListener implements OnCompleteListener {
    public final FirebaseRemoteConfig config;
    public final int kind;
    public final Object owner;

    public TaskListener(FirebaseRemoteConfig config, int kind, Object owner) {
        this.config = config;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 8:
                // A failed fetch leaves the values in use as they were.
                if (task.isSuccessful()) config.activate();
                return;
            default:
                // Only kind 8 is handled; any other kind throws when the task completes.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
