/*
 * Callback that ignores the Variant it receives and empties the URL text field in the
 * HomeFragment's binding, returning Unit so it fits any one-argument Kotlin function slot.
 */
package app.home;

import app.binding.FragmentMainBinding;
import app.media.Variant;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearInputHandler extends Lambda implements Function1 {
    public final HomeFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Variant it = (Variant) obj;
        FragmentMainBinding fragmentMainBinding = this.fragment.binding;
        // Throws NullPointerException when the fragment's binding is null, so this must run while
        // the binding is set.
        Intrinsics.checkNotNull(fragmentMainBinding);
        fragmentMainBinding.tfUrl.setText("");
        return Unit.INSTANCE;
    }

    public ClearInputHandler(HomeFragment homeFragment) {
    super(1);
    this.fragment = homeFragment;
    }
}
