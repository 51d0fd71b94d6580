/*
 * Stateless Function kept in one static instance. Its apply ignores its input and returns the
 * boxed Long 0. RecentCountUpdater passes it into the insert chain for a new day.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.functions.Function;

final class ZeroCountOnError<T, R> implements Function {
    public static final ZeroCountOnError instance;

    @Override
    public final Object apply(Object it) {
        return 0L;
    }

    static {
        ZeroCountOnError singleton = new ZeroCountOnError();
        instance = singleton;
    }
}
