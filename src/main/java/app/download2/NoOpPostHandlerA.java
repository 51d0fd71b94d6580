package app.download2;

import app.media.Post;
import eb.Function1;
import fb.Intrinsics;
import fb.Lambda;
import ta.Unit;

/**
 * Default share callback; checks for a non-null post and does nothing else.
 */
public final class NoOpPostHandlerA extends Lambda implements Function1 {
    public static final NoOpPostHandlerA instance = new NoOpPostHandlerA();

    public NoOpPostHandlerA() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Post) obj, "it");
        return Unit.INSTANCE;
    }
}
