/*
 * Consumer that keeps a per-day Recent counter in step with the list found for today. When the
 * list is empty, it inserts a new Recent built from 0, 1 and the model's date string. Otherwise it
 * adds one to the count of the element chosen by b.a.g.a and saves that element. Both writes are
 * started here, and their outcome is not passed back to whoever called accept.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import tweeter.gif.twittervideodownloader.data.GifRepository;
import tweeter.gif.twittervideodownloader.model.Recent;

final class RecentCountUpdater<T> implements Consumer {

    final RecentViewModel model;

    RecentCountUpdater(RecentViewModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object t) {
        List recentList = (List) t;
        if (recentList.isEmpty()) {
            String today = RecentViewModel.getToday(this.model);
            GifRepository.insertRecent(new Recent(0, 1, today))
                    .b(Schedulers.a())
                    .a(ZeroCountOnError.instance)
                    .a();
            // Without this return, the empty list would go on to the element lookup below.
            return;
        }

        Recent recent = (Recent) b.a.g.a(recentList);
        // The Recent is changed in place before the update is started, so the caller's list
        // already shows the new count.
        recent.count = recent.count + 1;

        GifRepository.updateRecent(recent)
                .b(Schedulers.a())
                .a()
                .b();
    }
}
