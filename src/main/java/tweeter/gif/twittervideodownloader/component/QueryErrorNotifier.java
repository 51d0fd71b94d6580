/*
 * Runnable that checkPurchases posts to the UI thread when queryPurchases returns a non-zero code;
 * for example, code 6 shows "Error: querying purchases finished with error code 6".
 */
package tweeter.gif.twittervideodownloader.component;

import com.android.billingclient.api.Purchase;

final class QueryErrorNotifier implements Runnable {
    QueryErrorNotifier(BillingComponent billingComponent, Purchase.PurchasesResult purchasesResult) {
        this.component = billingComponent;
        this.result = purchasesResult;
    }

    @Override
    public final void run() {
        BillingComponent.showToast(component, "Error: querying purchases finished with error code " + result.getResponseCode());
    }

    final BillingComponent component;
    final Purchase.PurchasesResult result;
}
