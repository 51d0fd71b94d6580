/*
 * Player screen state plus a lookup of stored gifs by media path. findByPath wraps
 * FindByPathCallable in a Single that is observed on the main thread. The chain then takes a
 * Consumer that shows the shared loading indicator, an Action that hides it, and a Function that
 * reports unknown_error and yields an empty list. SingleDoOnError wraps the whole chain, so
 * error_find_path is also reported for an error that reaches its end. Nothing runs until a caller
 * subscribes.
 */
package tweeter.gif.twittervideodownloader.ui.player;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import android.view.View;

import kotlin.collections.EmptyList;

import java.util.List;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.data.GifRepository;
import tweeter.gif.twittervideodownloader.data.local.FindByPathCallable;
import tweeter.gif.twittervideodownloader.model.Gif;
import tweeter.gif.twittervideodownloader.ui.BaseViewModel;

public final class PlayerViewModel extends BaseViewModel {

    int currentIndex;

    long lastPosition;

    String mediaPath;

    private final GifRepository repository = new GifRepository();

    public final Single<List<Gif>> findByPath(String path) {
        Single findPathAction = Single.fromCallable(new FindByPathCallable(path))
                .b(Schedulers.a())
                .a(AndroidSchedulers.mainThread())
                .a(new Consumer() {
                    @Override
                    public final void accept(Object o) {
                        loadingVisibility.onNext(View.VISIBLE);
                    }
                })
                .a(new Action() {
                    @Override
                    public final void run() {
                        loadingVisibility.onNext(View.GONE);
                    }
                })
                .a(new Function() {
                    @Override
                    public final Object apply(Object t) {
                        errorResId.onNext(R.string.unknown_error);
                        // Kotlin's EmptyList is immutable, so callers must not add to a list they
                        // get from here.
                        return EmptyList.INSTANCE;
                    }
                });

        Consumer onError = new Consumer() {
            @Override
            public final void accept(Object it) {
                // SingleDoOnError calls this with the error and then passes that error on
                // downstream unchanged.
                errorResId.onNext(R.string.error_find_path);
            }
        };
        // Throws a NullPointerException with this message if onError is null, before the operator
        // is built.
        ObjectHelper.requireNonNull(onError, "onError is null");
        return RxJavaPlugins.onAssembly(new SingleDoOnError(findPathAction, onError));
    }
}
