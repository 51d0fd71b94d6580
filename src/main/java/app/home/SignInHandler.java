/*
 * Callback on a Boolean: true shows a new SignInSheet in the HomeFragment's child fragment manager
 * with tag sign-in, false goes straight to the fragment's URL submit handling.
 */
package app.home;

import app.download2.SignInSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInHandler extends Lambda implements Function1 {
    public final HomeFragment fragment;
    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        // A null value throws here, so neither branch runs.
        Intrinsics.checkNotNullExpressionValue(value, "value");
        if (value.booleanValue()) {
            new SignInSheet().show(this.fragment.getChildFragmentManager(), "sign-in");
        } else {
            this.fragment.handleUrlSubmit();
        }
        return Unit.INSTANCE;
    }

    public SignInHandler(HomeFragment homeFragment) {
    super(1);
    this.fragment = homeFragment;
    }
}
