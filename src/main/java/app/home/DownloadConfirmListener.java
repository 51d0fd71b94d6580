/*
 * Dialog button listener that, on click, launches a coroutine running DownloadPostJob for the
 * stored activity and Post, passing the removeOld flag along.
 */
package app.home;

import android.content.DialogInterface;

import app.media.Post;
import androidx.lifecycle.LifecycleOwnerKt;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Its lifecycle scope owns the launched job, so the job is cancelled when that lifecycle ends.
     */
    public final MainActivity activity;

    public final Post post;

    /**
     * Handed unchanged to DownloadPostJob; this class does not read it otherwise.
     */
    public final boolean removeOld;
    public DownloadConfirmListener(MainActivity mainActivity, Post post, boolean removeOld) {
        this.activity = mainActivity;
        this.post = post;
        this.removeOld = removeOld;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity activity = this.activity;
        Post post = this.post;
        // The job runs in the activity's lifecycle scope. Which dialog button was pressed, given
        // by which, is ignored.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadPostJob(activity, post, this.removeOld, null));
    }
}
