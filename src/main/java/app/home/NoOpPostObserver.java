package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.media.Tweet;

/**
 * Shared observer for Tweet values that ignores each value. It is attached to keep sheetTweet active.
 */
public final class NoOpPostObserver extends Lambda implements Function1 {
    public static final NoOpPostObserver instance = new NoOpPostObserver();

    public NoOpPostObserver() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Tweet tweet = (Tweet) obj;
        return Unit.INSTANCE;
    }
}
