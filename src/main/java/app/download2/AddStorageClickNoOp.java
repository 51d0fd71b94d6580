/*
 * Default add-to-storage handler for a Post. It only checks that the argument is non-null and
 * returns Unit, and one shared instance serves every sheet.
 */
package app.download2;

import app.media.Post;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddStorageClickNoOp extends Lambda implements Function1 {
    public static final AddStorageClickNoOp INSTANCE = new AddStorageClickNoOp();

    public AddStorageClickNoOp() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Post) obj, "it");
        return Unit.INSTANCE;
    }
}
