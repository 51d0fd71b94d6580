/*
 * Holds the link page's views: the URL field with its paste and download buttons, a progress view,
 * and the views a native ad is bound into. The constructor only stores what it is given, so the
 * caller finds each view and passes them in parameter order.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import tweeter.gif.twittervideodownloader.views.ClipBottomFrameLayout;

/**
 * Views of the link page (layout fragment_main), found by HomeFragment.
 */
public final class FragmentMainBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final RelativeLayout adChoicesContainer;
    @NonNull public final LinearLayout adUnit;
    @NonNull public final ImageView btnDownload;
    @NonNull public final ImageView btnPaste;
    @NonNull public final ConstraintLayout clAds;
    @NonNull public final MaterialTextView nativeAdBody;
    @NonNull public final TextView nativeAdCallToAction;
    @NonNull public final TextView nativeAdSocialContext;
    @NonNull public final TextView nativeAdSponsoredLabel;
    @NonNull public final TextView nativeAdTitle;
    /**
     * Both types come from the Audience Network library: a NativeAdLayout is the view an ad is
     * rendered into, and the MediaView here takes the ad's icon.
     */
    @NonNull public final NativeAdLayout nativeBannerAdLayout;
    @NonNull public final MediaView nativeIconView;
    /**
     * Typed ClipBottomFrameLayout, not ProgressBar, so ProgressBar's methods are not available on
     * it.
     */
    @NonNull public final ClipBottomFrameLayout progressBar;
    @NonNull public final TextInputEditText tfUrl;

    /**
     * Four parameters are plain TextViews, two ImageViews and two ConstraintLayouts, so swapping
     * two arguments of one type compiles without error.
     */
    public FragmentMainBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout adChoicesContainer,
            @NonNull LinearLayout adUnit, @NonNull ImageView btnDownload, @NonNull ImageView btnPaste,
            @NonNull ConstraintLayout clAds, @NonNull MaterialTextView nativeAdBody,
            @NonNull TextView nativeAdCallToAction, @NonNull TextView nativeAdSocialContext,
            @NonNull TextView nativeAdSponsoredLabel, @NonNull TextView nativeAdTitle,
            @NonNull NativeAdLayout nativeBannerAdLayout, @NonNull MediaView nativeIconView,
            @NonNull ClipBottomFrameLayout progressBar, @NonNull TextInputEditText tfUrl) {
        this.root = root;
        this.adChoicesContainer = adChoicesContainer;
        this.adUnit = adUnit;
        this.btnDownload = btnDownload;
        this.btnPaste = btnPaste;
        this.clAds = clAds;
        this.nativeAdBody = nativeAdBody;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdSocialContext = nativeAdSocialContext;
        this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
        this.nativeAdTitle = nativeAdTitle;
        this.nativeBannerAdLayout = nativeBannerAdLayout;
        this.nativeIconView = nativeIconView;
        this.progressBar = progressBar;
        this.tfUrl = tfUrl;
    }
}
