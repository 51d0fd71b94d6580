/*
 * The default rename callback checks only that the name string is non-null, throwing if it is not.
 * Otherwise it does nothing and returns Unit.
 */
package app.download2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RenameDefaultConfirm extends Lambda implements Function1 {
    public static final RenameDefaultConfirm INSTANCE = new RenameDefaultConfirm();

    public RenameDefaultConfirm() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }
}
