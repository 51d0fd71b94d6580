/*
 * Handles the SKU details query started by SkuQueryRunnable. On code 0 it picks the details for
 * the ad-removal SKU and queues a PurchaseFlowLauncher through runWhenReady for each match.
 */
package tweeter.gif.twittervideodownloader.component;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class SkuDetailsListener implements SkuDetailsResponseListener {
    SkuDetailsListener(SkuQueryRunnable skuQueryRunnable) {
        this.skuQueryRunnable = skuQueryRunnable;
    }

    @Override
    public final void onSkuDetailsResponse(int responseCode, List<SkuDetails> list) {
        // Any non-zero code is ignored with no toast and no state change, so the purchase flow
        // simply does not start.
        if (responseCode == 0) {
            for (SkuDetails skuDetails : list) {
                if (!Intrinsics.areEqual(skuDetails.getSku(), "purchase_remove_ads_download_twitter_videos")) continue;
                BillingComponent.access$runWhenReady(skuQueryRunnable.component, new PurchaseFlowLauncher(skuDetails, this));
            }
        }
    }

    final SkuQueryRunnable skuQueryRunnable;
}
