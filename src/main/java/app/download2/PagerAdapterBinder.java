/*
 * Observer callback for the quality dialog. Given a media count, it installs a new
 * QualityPagerAdapter with that count on the dialog's ViewPager2 and rebuilds the
 * TabLayoutMediator that links the tab layout to the pager. It reads and writes the dialog's
 * binding and tabMediator fields, so it must only run while the dialog's view exists.
 */
package app.download2;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import app.layout.DialogQualityBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PagerAdapterBinder extends Lambda implements Function1 {
    public final QualityDialogFragment dialog;

    public PagerAdapterBinder(QualityDialogFragment qualityDialogFragment) {
        super(1);
        this.dialog = qualityDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer size = (Integer) obj;
        QualityDialogFragment qualityDialogFragment = this.dialog;
        DialogQualityBinding passwordDetailBinding = qualityDialogFragment.binding;
        // Throws if the dialog's view has already been destroyed and binding cleared.
        Intrinsics.checkNotNull(passwordDetailBinding);
        ViewPager2 viewPager2 = passwordDetailBinding.viewPager;
        Intrinsics.checkNotNullExpressionValue(size, "size");
        // A null count fails the size check before any adapter is set.
        viewPager2.setAdapter(new QualityPagerAdapter(size.intValue(), qualityDialogFragment));
        // One tab per media item, attached again for each new adapter.
        if (qualityDialogFragment.tabMediator != null) {
            // Detaching first keeps two mediators from driving the same TabLayout and pager at
            // once.
            qualityDialogFragment.tabMediator.detach();
        }
        // The new adapter must be set before attach(), because TabLayoutMediator.attach needs an
        // adapter on the pager and builds one tab per page from it, each labelled by
        // QualityTabNamer.
        qualityDialogFragment.tabMediator = new TabLayoutMediator(passwordDetailBinding.tabLayout, viewPager2, new QualityTabNamer());
        qualityDialogFragment.tabMediator.attach();
        return Unit.INSTANCE;
    }
}
