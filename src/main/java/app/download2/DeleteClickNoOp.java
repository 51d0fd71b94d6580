/*
 * Shared default delete handler that accepts a non-null Post and does nothing else. A null
 * argument throws, and a non-Post argument fails the cast.
 */
package app.download2;

import app.media.Post;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteClickNoOp extends Lambda implements Function1 {
    public static final DeleteClickNoOp INSTANCE = new DeleteClickNoOp();

    public DeleteClickNoOp() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Post) obj, "it");
        return Unit.INSTANCE;
    }
}
