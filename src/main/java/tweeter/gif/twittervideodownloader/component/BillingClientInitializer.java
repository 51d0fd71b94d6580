/*
 * Lazily builds the BillingClient for a BillingComponent. The client is bound to that component's
 * activity and uses a PurchaseUpdateListener for purchase results, and the lazy delegate calls
 * invoke on first access.
 */
package tweeter.gif.twittervideodownloader.component;

import com.android.billingclient.api.BillingClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BillingClientInitializer extends Lambda implements Function0 {
    BillingClientInitializer(BillingComponent billingComponent) {
        super(0);
        this.billingComponent = billingComponent;
    }

    @Override
    public final Object invoke() {
        return BillingClient.newBuilder(this.billingComponent.activity).setListener(new PurchaseUpdateListener(this)).build();
    }

    final BillingComponent billingComponent;
}
