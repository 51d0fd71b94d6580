/*
 * Builds the Glide options used for each thumbnail load. The image is center-cropped, then its
 * corners are rounded by the img_corner dimension in pixels, and img_place_holder shows while it
 * loads. DownloadItemView evaluates this lazily, so the resource is read on the first bind and
 * reused after that.
 */
package id;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class RequestOptionsInit extends Lambda implements Function0 {
   public final Context activity;

   public RequestOptionsInit(MainActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      RequestOptions options = (new RequestOptions()).transform(new CenterCrop(), new RoundedCorners(this.activity.getResources().getDimensionPixelSize(R.dimen.img_corner))).placeholder(R.drawable.img_place_holder);
      Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().transfo\u2026rawable.img_place_holder)");
      return options;
   }
}
