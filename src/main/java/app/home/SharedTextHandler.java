/*
 * Callback that receives shared text as a CharSequence and puts it into the HomeFragment's URL
 * field through setUrlField, returning Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharedTextHandler extends Lambda implements Function1 {
    public final HomeFragment fragment;
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CharSequence url = (CharSequence) obj;
        // Null text throws here, before setUrlField is reached.
        Intrinsics.checkNotNullExpressionValue(url, "url");
        this.fragment.setUrlField(url);
        return Unit.INSTANCE;
    }

    public SharedTextHandler(HomeFragment homeFragment) {
    super(1);
    this.fragment = homeFragment;
    }
}
