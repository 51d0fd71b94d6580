/*
 * Drives one BillingClient and publishes its results through two flows: a StateFlow with the
 * remove-ads state and a SharedFlow with the products of each purchase just acknowledged. Setup,
 * Play's purchase updates and each resume of an observed lifecycle all lead to processPurchases,
 * which derives a single state from the owned purchases; an acknowledgement callback may then
 * raise it. A disconnect schedules a reconnect on the main-thread handler, and its successful
 * setup refreshes the purchases again.
 */
package tweeter.gif.twittervideodownloader.component;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's Play Billing source for its one in-app product, "remove ads": connects the billing
 * client (reconnecting with a growing delay), reads the owned purchases, acknowledges new ones and
 * keeps the product's state in {@link #getAdPosition()}. Where no Play store answers, the state
 * reads unpurchased.
 */
public final class BillingDataSource implements DefaultLifecycleObserver, BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * NOT_LOADED until the purchases are read; then one of the SKU_STATE_* values. NOT_ENABLED is
     * the ads flows' "ads off" value; this class does not emit it.
     */
    public enum AdPosition {
        NOT_LOADED, NOT_ENABLED, SKU_STATE_UNPURCHASED, SKU_STATE_PENDING, SKU_STATE_PURCHASED, SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
    }

    /**
     * Reconnect delays double from 1 s up to a 15 min cap: 1, 2, 4 and so on to 512 s, then 900 s
     * for every later try.
     */
    private static final long RECONNECT_START_MS = 1000L;
    private static final long RECONNECT_MAX_MS = 15 * 60 * 1000L;

    /**
     * volatile so the double-checked read in Companion.getInstance sees a fully constructed
     * instance.
     */
    public static volatile BillingDataSource instance;
    public static final Companion Companion = new Companion();

    public final BillingClient billingClient;
    private final List<String> inAppSkus;
    private final MutableStateFlow<AdPosition> adPosition = StateFlowKt.MutableStateFlow(AdPosition.NOT_LOADED);
    /**
     * No replay and one slot dropping the oldest, so tryEmit never fails; with no collector an
     * emission is lost, and a slow collector sees only the latest list.
     */
    private final MutableSharedFlow<List<String>> newPurchases = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long reconnectDelay = RECONNECT_START_MS;

    public BillingDataSource(Application application, String[] inAppSkus) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.inAppSkus = Arrays.asList(inAppSkus);
        // enablePendingPurchases allows the PENDING purchases that processPurchases reports as
        // SKU_STATE_PENDING.
        billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build();
        // The connection starts here; onBillingSetupFinished answers later.
        billingClient.startConnection(this);
    }

    public static final class Companion {
        /**
         * The arguments count only on the first call; later calls return the existing source
         * whatever they pass.
         */
        public final BillingDataSource getInstance(Application application, String[] inAppSkus) {
            BillingDataSource source = instance;
            if (source == null) {
                synchronized (this) {
                    source = instance;
                    if (source == null) {
                        source = new BillingDataSource(application, inAppSkus);
                        instance = source;
                    }
                }
            }
            return source;
        }
    }

    /** The remove-ads product's state. */
    public final StateFlow<AdPosition> getAdPosition() {
        return adPosition;
    }

    /** The products of each purchase that has just gone through (bought and acknowledged). */
    public final SharedFlow<List<String>> getNewPurchases() {
        return newPurchases;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // A good connection resets the backoff, so the next disconnect retries after 1 s
            // again.
            reconnectDelay = RECONNECT_START_MS;
            refreshPurchases();
        } else {
            // No billing service here: nothing can be owned.
            adPosition.setValue(AdPosition.SKU_STATE_UNPURCHASED);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Each disconnect posts one retry after the current delay, then doubles the delay for the
        // next one.
        handler.postDelayed(() -> billingClient.startConnection(this), reconnectDelay);
        reconnectDelay = Math.min(reconnectDelay * 2, RECONNECT_MAX_MS);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Re-reads purchases each time the owner resumes, so a change since the last read shows
        // up; skipped while not connected.
        if (billingClient.isReady()) refreshPurchases();
    }

    private void refreshPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, purchases) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) processPurchases(purchases);
            else adPosition.setValue(AdPosition.SKU_STATE_UNPURCHASED);
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A cancelled or failed flow, or a null list, leaves the state unchanged.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases);
        }
    }

    private void processPurchases(List<Purchase> purchases) {
        // With no matching purchase the state stays UNPURCHASED; among matches the last one in the
        // list decides. An unacknowledged PURCHASED one reports PURCHASED and starts its
        // acknowledgement.
        AdPosition state = AdPosition.SKU_STATE_UNPURCHASED;
        for (Purchase purchase : purchases) {
            // A purchase counts only if it holds every configured SKU; one holding only some of
            // them is skipped.
            if (!purchase.getSkus().containsAll(inAppSkus)) continue;
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                state = AdPosition.SKU_STATE_PENDING;
            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (purchase.isAcknowledged()) {
                    state = AdPosition.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED;
                } else {
                    state = AdPosition.SKU_STATE_PURCHASED;
                    acknowledge(purchase);
                }
            }
        }
        adPosition.setValue(state);
    }

    private void acknowledge(Purchase purchase) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(params, result -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Only a successful acknowledgement raises the state and emits the SKUs once; on
                // failure the state stays PURCHASED and the next refresh acknowledges again.
                adPosition.setValue(AdPosition.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
                newPurchases.tryEmit(new ArrayList<>(purchase.getSkus()));
            }
        });
    }

    /** Opens Play's purchase screen for the remove-ads product. */
    public final void launchBillingFlow(Activity activity) {
        // The purchase screen needs a SkuDetails, so the product is looked up first; only the
        // first detail returned is used.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(inAppSkus).setType(BillingClient.SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(params, (result, details) -> {
            // An error or empty answer opens nothing and reports nothing; SettingViewModel checks
            // isReady itself.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null && !details.isEmpty()) {
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build());
            }
        });
    }
}
