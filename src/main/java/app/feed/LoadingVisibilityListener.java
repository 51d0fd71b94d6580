/*
 * Observer callback that shows the sheet's progressToggle while the emitted loading value is true
 * and makes it INVISIBLE, keeping its layout space, when false. It asserts both the binding and
 * the value are non-null, so it must only run while the sheet's view exists.
 */
package app.feed;

import android.view.View;

import app.binding.LibraryBottomSheetBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingVisibilityListener extends Lambda implements Function1 {
    public final LibraryBottomSheet owner;

    public LoadingVisibilityListener(LibraryBottomSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean loading = (Boolean) o;

        LibraryBottomSheetBinding bind = this.owner.binding;

        Intrinsics.checkNotNull(bind);

        Intrinsics.checkNotNullExpressionValue(loading, "it");

        int visibility = loading.booleanValue() ? View.VISIBLE : View.INVISIBLE;

        bind.progressToggle.setVisibility(visibility);

        return Unit.INSTANCE;
    }
}
