/*
 * Stateless observer function that accepts a Variant and ignores it. Attaching it to a LiveData
 * keeps that LiveData active without reacting to its values.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.media.Variant;

public final class NoOpVideoObserver extends Lambda implements Function1 {
    /**
     * One shared instance suffices, because the function holds no state.
     */
    public static final NoOpVideoObserver instance = new NoOpVideoObserver();

    public NoOpVideoObserver() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Variant variant = (Variant) obj;
        return Unit.INSTANCE;
    }
}
