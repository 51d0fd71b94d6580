/*
 * Reacts to purchase updates from the client built by BillingClientInitializer. On code 0 with a
 * list, the first ad-removal purchase passing verifySignature fires purchaseCompleted once. Code 7
 * shows the item-owned toast, code 1 stays silent, and other codes show a toast with the number.
 */
package tweeter.gif.twittervideodownloader.component;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    PurchaseUpdateListener(BillingClientInitializer billingClientInitializer) {
        this.initializer = billingClientInitializer;
    }

    @Override
    public final void onPurchasesUpdated(int responseCode, List<Purchase> list) {
        // A null list with code 0 falls to the else branches and, being neither 7 nor 1, shows
        // "Error 0".
        if (responseCode == 0 && null != list) {
            for (Purchase purchase : list) {
                if (!Intrinsics.areEqual(purchase.getSku(), "purchase_remove_ads_download_twitter_videos"))
                    continue;
                String originalJson = purchase.getOriginalJson();
                String signature = purchase.getSignature();
                if (!BillingComponent.verifySignature(originalJson, signature)) continue;
                BillingComponent.access$getViewModel$p(this.initializer.billingComponent).getPurchaseCompleted().setValue(Unit.INSTANCE);
                break;
            }
        } else if (responseCode == 7) {
            BillingComponent.showItemOwnedToast(this.initializer.billingComponent);
        } else if (responseCode != 1) {
            BillingComponent.showToast(this.initializer.billingComponent, "Error " + responseCode);
        }
    }

    final BillingClientInitializer initializer;
}
