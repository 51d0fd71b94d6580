/*
 * Sets Glide's app-wide default request options: images decode to ARGB_8888 and show the
 * default_bg drawable as a placeholder while they load.
 */
package tweeter.gif.twittervideodownloader.ui.views;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import tweeter.gif.twittervideodownloader.R;

@GlideModule
public final class HQGlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        super.applyOptions(context, builder);
        // lock() freezes these shared defaults, so a request that changes options works on its own
        // copy.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).placeholder(R.drawable.default_bg).lock());
    }
}
