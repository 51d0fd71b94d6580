/*
 * Stateless Function kept in one static instance. Its apply ignores the argument and returns
 * Kotlin's immutable empty list. RecentViewModel.loadRecent puts it into its chain.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.functions.Function;

import kotlin.collections.EmptyList;

final class EmptyListOnError<T, R> implements Function {
    public static final EmptyListOnError instance;

    @Override
    public final Object apply(Object it) {
        return EmptyList.INSTANCE;
    }

    static {
        EmptyListOnError singleton = new EmptyListOnError();
        instance = singleton;
    }
}
