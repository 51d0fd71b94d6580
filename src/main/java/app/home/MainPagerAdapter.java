package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * Built once on first use; it gives the page count, and each created page is a new fragment.
     */
    public final Lazy pagerFragments;
    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.pagerFragments = LazyKt.lazy(PagerFragmentsFactory.INSTANCE);
    }

    @Override
    public final int getItemCount() {
        return ((Fragment[]) this.pagerFragments.getValue()).length;
    }

    @Override
    public final Fragment createFragment(int i) {
        // A position outside the three pages throws ArrayIndexOutOfBoundsException.
        return ((Fragment[]) PagerFragmentsFactory.INSTANCE.invoke())[i];
    }
}
