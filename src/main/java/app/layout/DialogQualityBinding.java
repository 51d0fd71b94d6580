/*
 * Every field is final and non-null and is set once by the constructor. The parameters btnClose
 * and viewPager2 are stored as closeButton and viewPager, the names callers read.
 */
package app.layout;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of dialog_quality, the quality chooser: a close button, the tabs and their pager.
 */
public final class DialogQualityBinding {
    public DialogQualityBinding(@NonNull LinearLayout root, @NonNull ImageView btnClose, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager2) {
        this.root = root;
        this.closeButton = btnClose;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    @NonNull public final LinearLayout root;
    @NonNull public final ImageView closeButton;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;
}
