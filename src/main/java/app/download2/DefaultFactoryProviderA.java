/*
 * Zero-argument function that returns the default CreationExtras of the held fragment's host
 * activity, read on each invoke. It throws if the fragment has no activity.
 */
package app.download2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProviderA extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public DefaultFactoryProviderA(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
