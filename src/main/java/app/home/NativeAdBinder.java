/*
 * Binds a native ad from the com.facebook.ads SDK into the activity's ad container, or hides the
 * container when the value is null. For a non-null ad it inflates the feed ad layout and checks
 * each required child view in turn. Only when all nine are found does it swap the view into the
 * container, fill the text, attach the AdChoices view and register the clickable views. If any
 * child is missing, it throws a NullPointerException naming that view's resource.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class NativeAdBinder extends Lambda implements Function1 {
    public final MainActivity activity;

    public NativeAdBinder(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke( Object o ) {
        NativeAd nativeAd = (NativeAd) o;
        if (nativeAd != null) {
            // Unregister last ad:
            nativeAd.unregisterView();

            LayoutInflater inflater = LayoutInflater.from( activity );
            // Inflate the Ad view.
            View view = inflater.inflate(R.layout.native_ad_layout_fb_feed, activity.binding.adContainer, false);

            // Required children are looked up in turn; missingId holds the first one not found.
            int missingId = R.id.ad_choices_container;
            // For example, if the body view is absent, the chain stops with missingId at
            // native_ad_body, and the throw below reports it.
            ViewGroup adChoicesContainer = (RelativeLayout) view.findViewById( R.id.ad_choices_container);
            if (adChoicesContainer != null) {
                missingId = R.id.ad_unit;
                LinearLayout adUnit = (LinearLayout) view.findViewById( R.id.ad_unit);
                if (adUnit != null) {
                    missingId = R.id.native_ad_body;
                    TextView nativeAdBody = (TextView) view.findViewById( R.id.native_ad_body);
                    if (nativeAdBody != null) {
                        missingId = R.id.native_ad_call_to_action;
                        TextView nativeAdCallToAction = (TextView) view.findViewById(
                                R.id.native_ad_call_to_action);
                        if (nativeAdCallToAction != null) {
                            missingId = R.id.native_ad_icon;
                            MediaView nativeAdIcon = (MediaView) view.findViewById( R.id.native_ad_icon);
                            if (nativeAdIcon != null) {
                                missingId = R.id.native_ad_media;
                                MediaView nativeAdMedia = (MediaView) view.findViewById( R.id.native_ad_media);
                                if (nativeAdMedia != null) {
                                    missingId = R.id.native_ad_social_context;
                                    TextView nativeAdSocialContext = (TextView) view.findViewById(
                                            R.id.native_ad_social_context);
                                    if (nativeAdSocialContext != null) {
                                        missingId = R.id.native_ad_sponsored_label;
                                        TextView sponsoredLabel = (TextView) view.findViewById(
                                                R.id.native_ad_sponsored_label);
                                        if (sponsoredLabel != null) {
                                            TextView nativeAdTitle = (TextView) view.findViewById(
                                                    R.id.native_ad_title);
                                            if (nativeAdTitle != null) {
                                                // The layout's root is cast to NativeAdLayout, so a
                                                // different root type fails here with
                                                // ClassCastException.
                                                NativeAdLayout adView = (NativeAdLayout) view;

                                                // Add the Ad view into the ad container.
                                                activity.binding.adContainer.removeAllViews();
                                                // The removeAllViews call just above leaves only
                                                // this ad in the container when a newer ad replaces
                                                // an earlier one.
                                                activity.binding.adContainer.addView( adView );

                                                // Add the AdOptionsView
                                                AdOptionsView adChoicesView = new AdOptionsView( activity, nativeAd, adView );
                                                // The AdChoices slot is cleared and the options view
                                                // is inserted first, so repeated binds do not stack
                                                // icons.
                                                adChoicesContainer.removeAllViews();
                                                adChoicesContainer.addView( adChoicesView, 0);

                                                // Set the Text.
                                                nativeAdBody.setText(nativeAd.getAdBodyText());
                                                // The title view shows the advertiser name rather
                                                // than a headline.
                                                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                                                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                                                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                                                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                                                // Without a call to action the button turns
                                                // INVISIBLE, which keeps its space in the layout.
                                                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                                                // Create a list of clickable views
                                                List<View> clickableViews = new ArrayList<>();
                                                // Only these two views go into the clickable list.
                                                clickableViews.add( nativeAdTitle );
                                                clickableViews.add( nativeAdCallToAction );

                                                // Register the Title and CTA button to listen for clicks.
                                                nativeAd.registerViewForInteraction(
                                                    adUnit,
                                                    nativeAdMedia,
                                                    nativeAdIcon,
                                                    clickableViews
                                                );

                                                // The container is shown only after a complete bind;
                                                // the null branch below hides it with GONE instead.
                                                activity.binding.adContainer.setVisibility( View.VISIBLE );
                                                return Unit.INSTANCE;
                                            }
                                            // Reached only when every other view was found but the
                                            // title is null.
                                            missingId = R.id.native_ad_title;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the recorded id into its full resource name for the error
            // message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A null ad means there is nothing to show, so the container is collapsed with GONE and
        // takes no space.
        activity.binding.adContainer.setVisibility( View.GONE );
        return Unit.INSTANCE;
    }
}
