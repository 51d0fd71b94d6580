package app.download2;

import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Builds one QualityFragment per page; the page count is fixed at construction.
 */
public final class QualityPagerAdapter extends FragmentStateAdapter {
    public final int itemCount;

    @Override
    public final androidx.fragment.app.p_2 p(int position) {
        int keyDefault = QualityFragment.KEY_DEFAULT;
        Bundle bundle = new Bundle();
        // The page index travels as an argument rather than a constructor field so it survives
        // fragment recreation.
        bundle.putInt("KEY_POS", position);
        androidx.fragment.app.p_2 qualityFragment = new QualityFragment();
        qualityFragment.R(bundle);
        return qualityFragment;
    }

    @Override
    public final int c() {
        return itemCount;
    }

    public QualityPagerAdapter(int itemCount, QualityDialogFragment qualityDialogFragment) {
        super(qualityDialogFragment);
        fb.i_2.f(qualityDialogFragment, "fragment");
        this.itemCount = itemCount;
    }
}
