package tweeter.gif.twittervideodownloader.ui.bookmark;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import io.reactivex.Completable;
import io.reactivex.Observable;

import tweeter.gif.twittervideodownloader.data.work.BookmarkWorker;

/**
 * Adds the tweet of a shared link to the bookmarks: the observable queues BookmarkWorker (input
 * "arg_tweet"), which shows its own messages; it emits nothing and fails only if the work can't be queued.
 */
public final class LinkDownloader {
    private final Context context;
    /**
     * Empty until load is called, so subscribing before then completes at once and queues nothing.
     */
    public Observable<Integer> observable = Observable.empty();

    public LinkDownloader(Context context) {
        // The application context is kept so that queued work does not hold the caller's activity.
        this.context = context.getApplicationContext();
    }

    public final void load(String link) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(BookmarkWorker.class)
                .setInputData(new Data.Builder().putString("arg_tweet", link).build())
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build();
        // Nothing is queued until subscribed, and each subscription queues another request.
        observable = Completable.fromAction(() -> WorkManager.getInstance(context).enqueue(request)).toObservable();
    }
}
