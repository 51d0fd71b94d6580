/*
 * Receives each post list emitted by the observed LiveData, asserts it is non-null and passes it
 * to LibraryBottomSheet.updateList for the sheet it was built with. It returns Unit, as the Kotlin
 * Function1 contract requires.
 */
package app.feed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class BookmarkListListener extends Lambda implements Function1 {
    public final LibraryBottomSheet owner;

    public BookmarkListListener(LibraryBottomSheet owner) {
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
