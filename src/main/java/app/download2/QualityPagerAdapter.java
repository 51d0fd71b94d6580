/*
 * A ViewPager2 adapter, hosted by a QualityDialogFragment, that creates one QualityFragment per
 * page and passes the page index under "KEY_POS". The page count is fixed when the adapter is
 * built.
 */
package app.download2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class QualityPagerAdapter extends FragmentStateAdapter {
    public final int itemCount;

    @Override
    public final Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        // Position 0 is also what QualityFragment falls back to when the key is missing.
        bundle.putInt("KEY_POS", position);
        Fragment qualityFragment = new QualityFragment();
        qualityFragment.setArguments(bundle);
        return qualityFragment;
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    public QualityPagerAdapter(int itemCount, QualityDialogFragment qualityDialogFragment) {
        super(qualityDialogFragment);
        Intrinsics.checkNotNullParameter(qualityDialogFragment, "fragment");
        this.itemCount = itemCount;
    }
}
