/*
 * Keeps today's date as a dd/MM/yyyy string, fixed when the view model is created, and loads the
 * Recent entries stored under that string through GifRepository. The results are observed on the
 * main thread, with EmptyListOnError in the chain. The static getToday accessor lets
 * RecentCountUpdater write entries under the same date string that is used for reading.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.ViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tweeter.gif.twittervideodownloader.data.GifRepository;
import tweeter.gif.twittervideodownloader.model.Recent;

public final class RecentViewModel extends ViewModel {

    final GifRepository repository = new GifRepository();

    /**
     * Locale.US keeps the digits ASCII whatever the device locale is, so the stored keys and the
     * lookup keys stay comparable.
     */
    final String today = new SimpleDateFormat("dd/MM/yyyy",
            Locale.US).format(new Date());

    int recentLimit = 2;

    public static final String getToday(RecentViewModel receiver) {
        return receiver.today;
    }

    public final Single<List<Recent>> loadRecent() {
        return GifRepository.findRecentByToday(today)
                .b(Schedulers.a())
                .a(AndroidSchedulers.mainThread())
                .a(EmptyListOnError.instance);
    }
}
