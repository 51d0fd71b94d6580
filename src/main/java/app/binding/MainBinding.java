/*
 * Inflates the home screen layout and resolves every view it uses up front, throwing with the
 * missing id's resource name when any lookup finds nothing. The three included cards get small
 * nested bindings built from the included view, which resolve their children through the same find
 * helper and so fail the same way. inflate is the entry point, and getRoot returns the view the
 * caller sets as content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

import tweeter.gif.twittervideodownloader.R;

/**
 * Views of the home screen (layout main).
 */
public final class MainBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final View backIcon;
    @NonNull public final View menuIcon;
    @NonNull public final View collapsedTitle;
    @NonNull public final TextView largeTitle;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final View headerContainer;
    @NonNull public final View containerContent;
    @NonNull public final ViewPager2 viewPager2;
    @NonNull public final ConstraintLayout clBottomSheet;
    @NonNull public final NestedScrollView nsvContent;
    @NonNull public final TextView tvDownload;
    @NonNull public final TextView tvCount;
    @NonNull public final ConstraintLayout clDownload;
    @NonNull public final Flow flowDownload;
    @NonNull public final HelpCardBinding itemHelp;
    @NonNull public final UpgradeCardBinding itemUpgrade;
    @NonNull public final PurchaseBarBinding purchaseBar;
    @NonNull public final View clConvert;
    @NonNull public final View clPrivate;
    @NonNull public final RecyclerView rvRecent;
    @NonNull public final Button btnLoadMoreRecent;
    @NonNull public final RecyclerView rvBookmark;
    @NonNull public final Button btnLoadMoreBookmark;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final FragmentContainerView fcv;

    /**
     * The cast requires the layout's root to be a CoordinatorLayout. findViewById returns the
     * first match in the tree, so an id used twice resolves to whichever view comes first.
     */
    private MainBinding(View view) {
        this.root = (CoordinatorLayout) view;
        this.toolbar = find(view, R.id.toolbar);
        this.backIcon = find(view, R.id.backIcon);
        this.menuIcon = find(view, R.id.menuIcon);
        this.collapsedTitle = find(view, R.id.collapsedTitle);
        this.largeTitle = find(view, R.id.largeTitle);
        this.titleText = find(view, R.id.titleText);
        this.subtitleText = find(view, R.id.subtitleText);
        this.headerContainer = find(view, R.id.headerContainer);
        this.containerContent = find(view, R.id.containerContent);
        this.viewPager2 = find(view, R.id.viewPager2);
        this.clBottomSheet = find(view, R.id.clBottomSheet);
        this.nsvContent = find(view, R.id.nsvContent);
        this.tvDownload = find(view, R.id.tvDownload);
        this.tvCount = find(view, R.id.tvCount);
        this.clDownload = find(view, R.id.clDownload);
        this.flowDownload = find(view, R.id.flowDownload);
        // Each include is found by its own id, and its children are then searched only within that
        // included view.
        this.itemHelp = new HelpCardBinding(find(view, R.id.itemHelp));
        this.itemUpgrade = new UpgradeCardBinding(find(view, R.id.itemUpgrade));
        this.purchaseBar = new PurchaseBarBinding(find(view, R.id.purchaseBar));
        this.clConvert = find(view, R.id.clConvert);
        this.clPrivate = find(view, R.id.clPrivate);
        this.rvRecent = find(view, R.id.rvRecent);
        this.btnLoadMoreRecent = find(view, R.id.btnLoadMoreRecent);
        this.rvBookmark = find(view, R.id.rvBookmark);
        this.btnLoadMoreBookmark = find(view, R.id.btnLoadMoreBookmark);
        this.adContainer = find(view, R.id.adContainer);
        this.fcv = find(view, R.id.fcv);
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the view is returned unattached and its root's
        // layout_ attributes have no parent to apply to; the caller attaches it.
        return new MainBinding(inflater.inflate(R.layout.main, null, false));
    }

    /**
     * Generic so each field gets the view's declared type without a cast at the call site. The
     * cast is unchecked, so a view of the wrong class throws ClassCastException at the field
     * assignment, not here.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the full resource name of the id, so the message shows which
            // view is missing.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    /** The help card (include itemHelp). */
    public static final class HelpCardBinding {
        @NonNull public final View root;
        @NonNull public final Button btnHelp;

        /**
         * Package-private: only MainBinding builds it, from the view with id itemHelp.
         */
        HelpCardBinding(View view) {
            this.root = view;
            this.btnHelp = find(view, R.id.btnHelp);
        }
    }

    /** The remove-ads card (include itemUpgrade). */
    public static final class UpgradeCardBinding {
        @NonNull public final View root;
        @NonNull public final Button btnUpgrade;

        /**
         * Built only by MainBinding, from the view with id itemUpgrade; btnUpgrade is looked up
         * inside it.
         */
        UpgradeCardBinding(View view) {
            this.root = view;
            this.btnUpgrade = find(view, R.id.btnUpgrade);
        }
    }

    /** The purchase bar (include purchaseBar): hidden once ads are removed. */
    public static final class PurchaseBarBinding {
        @NonNull public final View root;
        @NonNull public final View purchaseView;

        /**
         * Built only by MainBinding, from the view with id purchaseBar; purchaseView must exist
         * inside it.
         */
        PurchaseBarBinding(View view) {
            this.root = view;
            this.purchaseView = find(view, R.id.purchaseView);
        }
    }
}
