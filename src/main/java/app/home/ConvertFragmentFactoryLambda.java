/*
 * Returns the host activity's default view model factory on each call; requireActivity throws if
 * the fragment is not attached when it is invoked.
 */
package app.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConvertFragmentFactoryLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public ConvertFragmentFactoryLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
