/*
 * Function1 used as a do-nothing Post callback. invoke only checks that its argument is non-null
 * and returns Unit, so a null post throws.
 */
package app.download2;

import app.media.Post;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpPostHandlerA extends Lambda implements Function1 {
    public static final NoOpPostHandlerA instance = new NoOpPostHandlerA();

    public NoOpPostHandlerA() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Post argument fails the cast with ClassCastException before the null check is
        // reached.
        Intrinsics.checkNotNullParameter((Post) obj, "it");
        return Unit.INSTANCE;
    }
}
