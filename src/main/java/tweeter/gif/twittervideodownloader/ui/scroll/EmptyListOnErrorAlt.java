/*
 * Behaves the same as EmptyListOnError: one static stateless instance whose apply ignores its
 * input and returns Kotlin's immutable empty list.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.functions.Function;

import kotlin.collections.EmptyList;

final class EmptyListOnErrorAlt<T, R> implements Function {
    public static final EmptyListOnErrorAlt instance;

    @Override
    public final Object apply(Object it) {
        return EmptyList.INSTANCE;
    }

    static {
        EmptyListOnErrorAlt singleton = new EmptyListOnErrorAlt();
        instance = singleton;
    }
}
