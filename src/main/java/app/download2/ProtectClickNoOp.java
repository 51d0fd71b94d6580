/*
 * Default protect handler kept as one shared instance. It checks that the Post is non-null, then
 * returns Unit without any other effect.
 */
package app.download2;

import app.media.Post;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProtectClickNoOp extends Lambda implements Function1 {
    public static final ProtectClickNoOp INSTANCE = new ProtectClickNoOp();

    public ProtectClickNoOp() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Post) obj, "it");
        return Unit.INSTANCE;
    }
}
