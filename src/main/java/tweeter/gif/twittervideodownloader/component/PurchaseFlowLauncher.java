/*
 * Opens the purchase screen for one SkuDetails result, reaching the component's client and
 * activity through the SkuDetailsListener that created it. That listener queues it with
 * runWhenReady, so it runs after a successful connection.
 */
package tweeter.gif.twittervideodownloader.component;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

final class PurchaseFlowLauncher implements Runnable {
    PurchaseFlowLauncher(SkuDetails skuDetails, SkuDetailsListener skuDetailsListener) {
        this.skuDetails = skuDetails;
        this.listener = skuDetailsListener;
    }

    @Override
    public final void run() {
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails);
        // The outcome of the flow is not read here; the client reports it to
        // PurchaseUpdateListener.
        BillingComponent.access$getBillingClient$p(listener.skuQueryRunnable.component).launchBillingFlow(this.listener.skuQueryRunnable.component.activity, builder.build());
    }

    final SkuDetails skuDetails;
    final SkuDetailsListener listener;
}
