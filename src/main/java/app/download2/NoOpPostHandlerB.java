package app.download2;

import app.media.Post;
import eb.Function1;
import fb.Intrinsics;
import fb.Lambda;
import ta.Unit;

/**
 * Default download callback; checks for a non-null post and does nothing else.
 */
public final class NoOpPostHandlerB extends Lambda implements Function1 {
    public static final NoOpPostHandlerB instance = new NoOpPostHandlerB();

    public NoOpPostHandlerB() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Post) obj, "it");
        return Unit.INSTANCE;
    }
}
