package app.password;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The pattern pages: setting one up (draw, then draw again) or entering the stored one.
 */
public final class PatternPagerAdapter extends FragmentStateAdapter {
    public final boolean setup;

    public PatternPagerAdapter(Fragment fragment, boolean setup) {
        super(fragment);
        this.setup = setup;
    }

    @Override
    public int getItemCount() {
        // Setup has the new page at 0 and the confirm page at 1. Entering has one page.
        return setup ? 2 : 1;
    }

    @Override
    public Fragment createFragment(int position) {
        // Outside setup, every position gives the enter page.
        if (!setup) {
            return new EnterPatternFragment();
        }
        return position == 0 ? new NewPatternFragment() : new ConfirmPatternFragment();
    }
}
