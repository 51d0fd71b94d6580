/*
 * Callback that fills the HomeFragment's ad card from a native banner ad, or hides the card when
 * given null. For a non-null ad it first drops the ad's earlier view registration, then rebuilds
 * the ad-choices container with a fresh AdOptionsView. Next it copies the ad's texts into the
 * title, body, social-context, sponsored and call-to-action views. It then registers the ad unit
 * with the icon media view and two clickable views, and only at the end makes the card visible.
 * Each step reads the binding again and throws if it is null.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

import app.binding.FragmentMainBinding;
import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NativeBannerBinder extends Lambda implements Function1 {
  public final HomeFragment fragment;

  @Override
  public final Object invoke(Object obj) {
    NativeBannerAd ad = (NativeBannerAd) obj;
    HomeFragment fragment = this.fragment;
    fragment.getClass();
    // Logs the body text, or null for a missing ad, before any binding access.
    Log.d("HomeFragment", "received search ads: " + (ad != null ? ad.getAdBodyText() : null));
    if (ad == null) {
      FragmentMainBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      // INVISIBLE keeps the card's space in the layout, unlike GONE.
      binding.clAds.setVisibility(View.INVISIBLE);
    } else {
      // Drops any earlier view registration before the views are registered again below.
      ad.unregisterView();
      FragmentMainBinding binding2 = fragment.binding;
      Intrinsics.checkNotNull(binding2);
      NativeAdLayout nativeAdLayout = binding2.nativeBannerAdLayout;
      Intrinsics.checkNotNullExpressionValue(nativeAdLayout, "binding.nativeBannerAdLayout");
      AdOptionsView adOptionsView = new AdOptionsView(fragment.requireContext(), ad, nativeAdLayout);
      FragmentMainBinding binding3 = fragment.binding;
      Intrinsics.checkNotNull(binding3);
      // Removing old children first keeps the container to a single options view when the callback
      // runs again for another ad.
      binding3.adChoicesContainer.removeAllViews();
      FragmentMainBinding binding4 = fragment.binding;
      Intrinsics.checkNotNull(binding4);
      binding4.adChoicesContainer.addView(adOptionsView, 0);
      FragmentMainBinding binding5 = fragment.binding;
      Intrinsics.checkNotNull(binding5);
      binding5.nativeAdCallToAction.setText(ad.getAdCallToAction());
      FragmentMainBinding binding6 = fragment.binding;
      Intrinsics.checkNotNull(binding6);
      // Hidden with INVISIBLE rather than GONE when the ad has no call to action, so its space is
      // kept.
      binding6.nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
      FragmentMainBinding binding7 = fragment.binding;
      Intrinsics.checkNotNull(binding7);
      binding7.nativeAdTitle.setText(ad.getAdvertiserName());
      FragmentMainBinding binding8 = fragment.binding;
      Intrinsics.checkNotNull(binding8);
      binding8.nativeAdSocialContext.setText(ad.getAdSocialContext());
      FragmentMainBinding binding9 = fragment.binding;
      Intrinsics.checkNotNull(binding9);
      binding9.nativeAdBody.setText(ad.getAdBodyText());
      FragmentMainBinding binding10 = fragment.binding;
      Intrinsics.checkNotNull(binding10);
      binding10.nativeAdSponsoredLabel.setText(ad.getSponsoredTranslation());
      // Only the title and call-to-action views are passed as clickable; the body and other texts
      // are not.
      ArrayList<View> clickableViews = new ArrayList<>();
      FragmentMainBinding binding11 = fragment.binding;
      Intrinsics.checkNotNull(binding11);
      TextView textView = binding11.nativeAdTitle;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.nativeAdTitle");
      clickableViews.add(textView);
      FragmentMainBinding binding12 = fragment.binding;
      Intrinsics.checkNotNull(binding12);
      TextView textView2 = binding12.nativeAdCallToAction;
      Intrinsics.checkNotNullExpressionValue(textView2, "binding.nativeAdCallToAction");
      clickableViews.add(textView2);
      FragmentMainBinding binding13 = fragment.binding;
      Intrinsics.checkNotNull(binding13);
      FragmentMainBinding binding14 = fragment.binding;
      Intrinsics.checkNotNull(binding14);
      MediaView nativeAdMedia = binding14.nativeIconView;
      // Registers the ad unit view for interaction, with the icon view as the media view.
      ad.registerViewForInteraction(binding13.adUnit, nativeAdMedia, clickableViews);
      FragmentMainBinding binding15 = fragment.binding;
      Intrinsics.checkNotNull(binding15);
      // Shown only after all fields are filled and the views registered.
      binding15.clAds.setVisibility(View.VISIBLE);
    }
    return Unit.INSTANCE;
  }

  public NativeBannerBinder(HomeFragment homeFragment) {
    super(1);
    this.fragment = homeFragment;
  }
}
