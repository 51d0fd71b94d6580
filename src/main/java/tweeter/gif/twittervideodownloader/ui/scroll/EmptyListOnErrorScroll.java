/*
 * Stateless Function kept in one static instance. Its apply discards its input and returns
 * Kotlin's immutable empty list. ScrollViewModel.loadRecents uses it in its chain.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.functions.Function;

import kotlin.collections.EmptyList;

final class EmptyListOnErrorScroll<T, R> implements Function {
    public static final EmptyListOnErrorScroll instance;

    @Override
    public final Object apply(Object it) {
        return EmptyList.INSTANCE;
    }

    static {
        EmptyListOnErrorScroll singleton = new EmptyListOnErrorScroll();
        instance = singleton;
    }
}
