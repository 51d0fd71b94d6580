/*
 * Zero-argument handler that does nothing and returns Unit. Its shared instance is the default for
 * a callback that takes no post.
 */
package app.download2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissedNoOp extends Lambda implements Function0 {
    public static final DismissedNoOp INSTANCE = new DismissedNoOp();

    public DismissedNoOp() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
