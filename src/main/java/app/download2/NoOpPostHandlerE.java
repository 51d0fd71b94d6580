package app.download2;

import app.media.Post;
import eb.Function1;
import fb.Intrinsics;
import fb.Lambda;
import ta.Unit;

/**
 * Default open-original callback; checks for a non-null post and does nothing else.
 */
public final class NoOpPostHandlerE extends Lambda implements Function1 {
    public static final NoOpPostHandlerE instance = new NoOpPostHandlerE();

    public NoOpPostHandlerE() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Post) obj, "it");
        return Unit.INSTANCE;
    }
}
