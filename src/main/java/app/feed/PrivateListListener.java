/*
 * Receives each list from the completed-posts LiveData, asserts it is non-null and hands it to
 * LibraryBottomSheet.updateList for its owning sheet. It returns Unit for Function1.
 */
package app.feed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PrivateListListener extends Lambda implements Function1 {
    public final LibraryBottomSheet owner;

    public PrivateListListener(LibraryBottomSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;

        Intrinsics.checkNotNullExpressionValue(list, "it");

        LibraryBottomSheet.updateList(this.owner, list);

        return Unit.INSTANCE;
    }
}
