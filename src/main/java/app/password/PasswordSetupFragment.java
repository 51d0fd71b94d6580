package app.password;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The private area's first visit: a new unlock pattern, drawn twice.
 */
public final class PasswordSetupFragment extends PasswordFragment {
    @Override
    public void onBindingCreated() {
        ((ViewPager2) this.binding.pager).setAdapter(new PatternPagerAdapter(this, true));
    }
}
