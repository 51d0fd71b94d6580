/*
 * Singleton default for the open-original callback. It rejects a null Post, returns Unit and has
 * no other effect.
 */
package app.download2;

import app.media.Post;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InfoClickNoOp extends Lambda implements Function1 {
    public static final InfoClickNoOp INSTANCE = new InfoClickNoOp();

    public InfoClickNoOp() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Post) obj, "it");
        return Unit.INSTANCE;
    }
}
