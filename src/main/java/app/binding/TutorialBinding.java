/*
 * Inflates the tutorial layout, checks that each required child view is present and returns typed
 * references to them; a second constructor lets the same class carry the main screen's views
 * instead. inflate looks up the IDs one at a time and stops at the first one it cannot find, then
 * throws with that view's resource name. The root is inflated without attaching it to the parent,
 * so adding it to the hierarchy is left to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;

import tweeter.gif.twittervideodownloader.R;

// Also holds the main screen's views; the fields then keep that layout's views.
public final class TutorialBinding {
    @NonNull public final ViewGroup rootView;

    @NonNull public final View imgStep11;

    @NonNull public final View imgStep12;

    @NonNull public final View imgStep21;

    @NonNull public final View imgStep22;

    @NonNull public final View tvShare;

    public TutorialBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imgStep11,
            @NonNull ImageView imgStep12, @NonNull ImageView imgStep21,
            @NonNull ImageView imgStep22, @NonNull MaterialTextView tvShare) {
        this.rootView = rootView;
        this.imgStep11 = imgStep11;
        this.imgStep12 = imgStep12;
        this.imgStep21 = imgStep21;
        this.imgStep22 = imgStep22;
        this.tvShare = tvShare;
    }

    /**
     * Fields are filled by position, not by name: coordinator goes to imgStep11, appBar to
     * imgStep12, bottomNavigation to imgStep21, toolbar to imgStep22 and viewPager to tvShare, so
     * callers must read the main screen's views under those field names.
     */
    public TutorialBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout coordinator,
            @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imgStep12 = appBar;
        this.imgStep21 = bottomNavigation;
        this.imgStep11 = coordinator;
        this.imgStep22 = toolbar;
        this.tvShare = viewPager;
    }

    @NonNull
    public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so the view is not added to parent; parent, when given, only
        // supplies the layout params.
        View rootView = inflater.inflate(R.layout.fragment_tutorial, parent, false);
        // id always holds the ID being checked, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.imgStep1_1;
            ImageView imgStep11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgStep11 == null) {
                break missingId;
            }

            id = R.id.imgStep1_2;
            ImageView imgStep12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgStep12 == null) {
                break missingId;
            }

            id = R.id.imgStep2_1;
            ImageView imgStep21 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgStep21 == null) {
                break missingId;
            }

            id = R.id.imgStep2_2;
            ImageView imgStep22 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgStep22 == null) {
                break missingId;
            }

            id = R.id.tvShare;
            MaterialTextView tvShare = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast expects the layout's root to
            // be a NestedScrollView.
            return new TutorialBinding((NestedScrollView) rootView, imgStep11, imgStep12, imgStep21,
                    imgStep22, tvShare);
        }
        // Example: if imgStep2_1 is absent, id still holds R.id.imgStep2_1, and the message
        // carries that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
