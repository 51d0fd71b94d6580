/*
 * Keeps the gif list for a scrolling screen, along with paging, ads and position flags that
 * callers read and write directly. loadGifs replaces the contents of gifs with what
 * GetAllGifsCallable returns. deleteCurrentFile and hideCurrentGif both act on
 * gifs.get(selectedIndex), so selectedIndex must be a valid index into the current list before
 * either runs. Progress is reported through the inherited loadingVisibility subject. loadRecents
 * reads today's Recent entries the same way RecentViewModel does.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import android.view.View;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tweeter.gif.twittervideodownloader.data.GifRepository;
import tweeter.gif.twittervideodownloader.data.local.GetAllGifsCallable;
import tweeter.gif.twittervideodownloader.model.Gif;
import tweeter.gif.twittervideodownloader.model.Recent;
import tweeter.gif.twittervideodownloader.ui.BaseViewModel;

public final class ScrollViewModel extends BaseViewModel {

    /**
     * Its contents are replaced by loadGifs and shrunk by hideCurrentGif; selectedIndex indexes
     * into it.
     */
    public final List<Gif> gifs = new ArrayList();

    /**
     * Starts at -1, which is never a valid list index.
     */
    public int lastPosition = -1;

    public boolean hasMore;

    public boolean dirty;

    public boolean loading;

    public boolean refreshing;

    public int visibleCount;

    public boolean showingAds;

    public int pageSize = 2;

    public int selectedIndex;

    public int scrollPosition;

    private final GifRepository repository = new GifRepository();

    private final String today = new SimpleDateFormat("dd/MM/yyyy",
            Locale.US).format(new Date());

    public final Single<List<Gif>> loadGifs() {
        // Lazy: GetAllGifsCallable runs only on subscription. The result is observed on the main
        // thread, a Consumer shows the indicator, and after success handling an Action sets GONE.
        Single loadAction = Single.fromCallable(GetAllGifsCallable.instance)
                .b(Schedulers.a())
                .a(AndroidSchedulers.mainThread())
                .a(new Consumer() {
                    @Override
                    public final void accept(Object it) {
                        loadingVisibility.onNext(View.VISIBLE);
                    }
                });
        Consumer onSuccess = new Consumer() {
            @Override
            public final void accept(Object value) {
                List list = (List) value;
                // Clearing and then adding keeps the same list object, so anyone holding gifs sees
                // the new contents; e.g. 5 old items and 3 loaded leave exactly those 3.
                gifs.clear();
                gifs.addAll(list);
            }
        };
        ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
        return RxJavaPlugins.onAssembly(new SingleDoOnSuccess(loadAction, onSuccess)).a(new Action() {
            @Override
            public final void run() {
                loadingVisibility.onNext(View.GONE);
            }
        });
    }

    public final Completable deleteCurrentFile() {
        Completable action = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it) {
                // The index is read at subscription time, not when deleteCurrentFile is called; an
                // index out of range throws inside subscribe, and Completable.create turns that
                // into an error.
                File file = new File(gifs.get(selectedIndex).path);
                // A missing file counts as deleted. If the file exists but deletion fails, the
                // Completable ends with an error.
                if (file.exists() && !file.delete()) {
                    it.onError(new IOException("Could not delete " + file));
                    return;
                }
                it.onComplete();

            }
        }).a(Schedulers.a()).doOnLifecycle(new Consumer() {
            @Override
            public final void accept(Object t) {
                loadingVisibility.onNext(View.VISIBLE);
            }
        }, Functions.b(), Functions.c, Functions.c, Functions.c, Functions.c);

        // In doOnLifecycle the slots are subscribe, error, complete, terminate, after-terminate
        // and dispose. This consumer sits in the error slot and receives the Throwable.
        return action.doOnLifecycle(Functions.b(), new Consumer() {
            @Override
            public final void accept(Object throwable) {
                loadingVisibility.onNext(View.GONE);
            }
        }, Functions.c, Functions.c, Functions.c, Functions.c);
    }

    /**
     * Unlike the other operations, this one changes the gif's state and path in memory as soon as
     * it is called, before any subscription. Only the repository write and the removal from gifs
     * wait for the returned Completable.
     */
    public final Completable hideCurrentGif() {
        Gif gif = this.gifs.get(selectedIndex);
        gif.state = 0;
        gif.setPath("");

        Completable update = GifRepository.updateGif(gif)
                .b(Schedulers.a());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // Throws a NullPointerException named "scheduler is null" if the main-thread scheduler is
        // missing, before the chain is built.
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");

        Completable observedOnMain = RxJavaPlugins.onAssembly(new a.a.e.e.a.d_2(update, scheduler));
        return observedOnMain.b(new Action() {
            @Override
            public final void run() {
                // The updated item itself is removed, even if selectedIndex changes before then.
                loadingVisibility.onNext(View.GONE);
                gifs.remove(gif);
            }
        }).a();
    }

    public final Single<List<Recent>> loadRecents() {
        // Same date-keyed lookup as RecentViewModel.loadRecent, but with this instance's own today
        // string and with EmptyListOnErrorScroll in place of EmptyListOnError.
        return GifRepository.findRecentByToday(this.today)
                .b(Schedulers.a())
                .a(AndroidSchedulers.mainThread())
                .a(EmptyListOnErrorScroll.instance);
    }
}
