/*
 * Supplies the view-model creation extras of the fragment's host activity. It is paired with the
 * activity-store provider when the bottom sheet creates its view model.
 */
package app.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
