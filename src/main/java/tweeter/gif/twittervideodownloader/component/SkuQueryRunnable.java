/*
 * Starts a purchase by asking the BillingClient for the details of the single ad-removal in-app
 * SKU; the asynchronous answer goes to SkuDetailsListener.
 */
package tweeter.gif.twittervideodownloader.component;

import com.android.billingclient.api.SkuDetailsParams;

import kotlin.collections.CollectionsKt;

public final class SkuQueryRunnable implements Runnable {
    public SkuQueryRunnable(BillingComponent billingComponent) {
        this.component = billingComponent;
    }

    @Override
    public final void run() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(CollectionsKt.listOf("purchase_remove_ads_download_twitter_videos"))
                .setType("inapp")
                .build();
        // Uses the access$ helper because getBillingClient is private; run itself does not check
        // whether the client is connected.
        BillingComponent.access$getBillingClient$p(component).querySkuDetailsAsync(params, new SkuDetailsListener(this));
    }

    final BillingComponent component;
}
