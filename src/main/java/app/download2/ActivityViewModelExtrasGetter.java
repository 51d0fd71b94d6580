/*
 * Returns, on each call, the hosting activity's default view-model creation extras, so a view
 * model built through it is created with the activity's extras.
 */
package app.download2;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelExtrasGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelExtrasGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }


    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
