package id;

import android.content.Context;

import g3.RoundedCorners;

import p3.RequestOptions;

import fb.Lambda;
import eb.Function0;
import fb.Intrinsics;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

/**
 * Builds the image request options once, when first used, from the context handed in at
 * construction.
 */
public final class RequestOptionsInit extends Lambda implements Function0 {
   public final Context activity;

   public RequestOptionsInit(MainActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // The corner radius comes from a dimension resource, so it scales with screen density; the
      // placeholder shows until the poster loads.
      RequestOptions options = (RequestOptions)(new RequestOptions()).transform(new g3.g_2(), new RoundedCorners(this.activity.getResources().getDimensionPixelSize(R.dimen.img_corner))).placeholder(R.drawable.img_place_holder);
      Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().transfo\u2026rawable.img_place_holder)");
      return options;
   }
}
