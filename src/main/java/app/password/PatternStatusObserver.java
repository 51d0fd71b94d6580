package app.password;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * After the first drawing of a new pattern (status 2), asks for the second one.
 */
public final class PatternStatusObserver implements Observer<Integer> {
    public final PasswordFragment fragment;

    public PatternStatusObserver(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer status) {
        // The comparison unboxes the Integer, so a null status throws. setCurrentItem(1, false)
        // switches page without the scroll animation.
        if (status == 2) {
            ((ViewPager2) fragment.binding.pager).setCurrentItem(1, false);
        }
    }
}
