/*
 * Connects an activity to the Play billing library and publishes to a PurchaseViewModel whether
 * the ad-removal product is owned. The BillingClient is built lazily on first use. connectAndRun
 * starts a connection and runs a task only after setup reports code 0, setting setupFinished so
 * runWhenReady can skip reconnecting. onCreate uses this to run checkPurchases, which posts true
 * only for a signature-verified ad-removal purchase and false in every other case. The static
 * access$ helpers let the package's listener and runnable classes reach private members.
 */
package tweeter.gif.twittervideodownloader.component;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.billing.SignatureVerifier;
import tweeter.gif.twittervideodownloader.ui.LifecycleComponent;
import tweeter.gif.twittervideodownloader.viewmodel.PurchaseViewModel;

/** A component that provides access to a BillingClient. */
public final class BillingComponent implements LifecycleComponent {
  /**
   * Package-visible because BillingClientInitializer and PurchaseFlowLauncher read it to build the
   * client and launch the billing flow.
   */
  final AppCompatActivity activity;
  private final PurchaseViewModel viewModel;
  /**
   * Any call to getBillingClient, including the isReady check in onDestroy, creates the client if
   * it does not exist yet.
   */
  private final Lazy billingClient$delegate = LazyKt.lazy(new BillingClientInitializer(this));
  /**
   * True from a successful setup callback until a disconnect; runWhenReady reads it to decide
   * whether a new connection is needed.
   */
  private boolean setupFinished;

  /** Queries for purchases during `onCreate`. */
  @Override
  public final void onCreate() {
    // Kotlin interface default bodies are reached from Java through DefaultImpls, so this keeps
    // the interface's own behaviour before adding billing work.
    LifecycleComponent.DefaultImpls.onCreate(this);
    connectAndRun(new Runnable() {
      @Override
      public final void run() {
        BillingComponent.checkPurchases(BillingComponent.this);
      }
    });
  }

  @Override
  public final void onDestroy() {
    LifecycleComponent.DefaultImpls.onDestroy(this);
    // The connection is only ended when the client reports ready; a client that never connected is
    // left alone.
    if (getBillingClient().isReady()) {
      getBillingClient().endConnection();
    }
  }

  /**
   * Executes `runnable` now if billing client is ready, otherwise executes the runnable as soon as
   * it's ready.
   */
  public final void runWhenReady(Runnable runnable) {
    if (BillingComponent.this.setupFinished) {
      runnable.run();
      return;
    }
    // The runnable then runs from onBillingSetupFinished only if setup returns 0; on any other
    // code it is dropped and false is posted instead.
    BillingComponent.this.connectAndRun(runnable);
  }

  /** Checks if a verified ad-removal purchase exists and posts the "purchase state". */
  public static final void checkPurchases(BillingComponent component) {
    // queryPurchases returns its result directly rather than through a callback, and its response
    // code decides between scanning purchases and reporting an error.
    Purchase.PurchasesResult purchasesResult = component.getBillingClient().queryPurchases("inapp");
    if (purchasesResult.getResponseCode() == 0) {
      List<Purchase> purchases = purchasesResult.getPurchasesList();
      for (Purchase purchase : purchases) {
        // Purchases of other SKUs, or ad-removal purchases whose signature fails, are skipped and
        // the scan continues.
        if (Intrinsics.areEqual(purchase.getSku(), "purchase_remove_ads_download_twitter_videos")) {
          String originalJson = purchase.getOriginalJson();
          String signature = purchase.getSignature();
          if (verifyPurchaseSignature(originalJson, signature)) {
            // The first verified match posts true and returns, so later purchases are not
            // examined.
            component.postPurchaseState(true);
            return;
          }
        }
      }
      // Reached when no purchase passes both checks, including when the list is empty.
      component.postPurchaseState(false);
      return;
    }
    component.postPurchaseState(false);
    // The toast goes through runOnUiThread because this method can be reached from the setup
    // callback rather than from UI code.
    component.activity.runOnUiThread(new QueryErrorNotifier(component, purchasesResult));
  }

  private final void connectAndRun(final Runnable runnable) {
    this.getBillingClient().startConnection(new BillingClientStateListener(){

      @Override
      public final void onBillingServiceDisconnected() {
        // Only the flag is cleared; nothing reconnects until the next runWhenReady call.
        BillingComponent.this.setupFinished = false;
      }

      @Override
      public final void onBillingSetupFinished(int responseCode) {
        // Code 0 is the only result that marks setup finished and runs the task; for example, code
        // 3 instead shows "Error: billing setup finished with error code 3" and posts false.
        if (responseCode == 0) {
          BillingComponent.this.setupFinished = true;
          runnable.run();
        } else {
          BillingComponent.showToast(BillingComponent.this, "Error: billing setup finished with error code " + responseCode);
          BillingComponent.onBillingUnavailable(BillingComponent.this);
        }
      }
    });
  }

  public static final void onBillingUnavailable(BillingComponent component) {
    component.postPurchaseState(false);
  }

  /** Shows a toast only once the activity has been created. */
  public static final void showToast(BillingComponent component, String message) {
    Lifecycle lifecycle = component.activity.getLifecycle();
    // Lifecycle.State is ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so the toast
    // shows in CREATED through RESUMED and is skipped both before creation and after destruction.
    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) > 0) {
      Toast.makeText(component.activity, message, Toast.LENGTH_SHORT).show();
    }
  }

  private final void postPurchaseState(boolean purchased) {
    // Every completed check ends here with a definite true or false, so observers of the purchase
    // state get an answer even when billing fails.
    this.viewModel.getPurchaseState().setValue(purchased);
  }

  private final BillingClient getBillingClient() {
    // The first call runs BillingClientInitializer.invoke, and later calls return the same client.
    return (BillingClient) this.billingClient$delegate.getValue();
  }

  /**
   * Only stores its collaborators; no connection starts until onCreate or runWhenReady.
   */
  public BillingComponent(AppCompatActivity activity, PurchaseViewModel viewModel) {
    this.activity = activity;
    this.viewModel = viewModel;
  }

  /**
   * The start, resume, pause and stop handlers only forward to the interface defaults; billing
   * work happens in onCreate and onDestroy.
   */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onStart() {
    LifecycleComponent.DefaultImpls.onStart(this);
  }

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onResume() {
    LifecycleComponent.DefaultImpls.onResume(this);
  }

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public final void onPause() {
    LifecycleComponent.DefaultImpls.onPause(this);
  }

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public final void onStop() {
    LifecycleComponent.DefaultImpls.onStop(this);
  }

  /** Verifies the signed purchase data with the app's public key; false on missing data or a bad key. */
  private static boolean verifyPurchaseSignature(String signedData, String signature) {
    boolean verified = false;
    try {
      SignatureVerifier signatureVerifier = SignatureVerifier.INSTANCE;
      // Base64 text of the public key given to generatePublicKey.
      String base64PublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgU9QmRsQ2F8WjruZvJMkYC8eammoHbPIYH4znC1fxQp6ot8eV2YG8/b0UjcslygIpOq4dglVLyufF6o1FhZARMx3BOGuwzvrXBfLIDJ9UVxKYarr6V1Fg/98XIAdZASphkz1pdHrsBJexgpMNDg20LNhbX5ZzvoEdt3ou0Fw/Ps/zUyck5rkAzbGYk71kGLEdOwOTcJQgKJNN6t+Yz0FRBOvrJsh3KrSxI2Yj9a1heQmYffaD9pxM+MAHwrFsFuhQtxjS8khKpBKa9eV1pAPcX5cURAVSSeUEMMFd6as3LxBCTjZdscmYfmU3gE8REywbjd13LJyjVEh1jBGqP3N1wIDAQAB";
      // If any of the three strings is empty, verify is never called and the method returns false.
      if (!TextUtils.isEmpty(signedData)
          && !TextUtils.isEmpty(base64PublicKey)
          && !TextUtils.isEmpty(signature)) {
        verified = SignatureVerifier.verify(SignatureVerifier.generatePublicKey(base64PublicKey),
            signedData, signature);
      } else {
        com.android.billingclient.a.a_2.b(SignatureVerifier.TAG,
            "Purchase verification failed: missing data.");
      }
    } catch (IOException e) {
    }
    return verified;
  }

  /**
   * Public wrapper so that PurchaseUpdateListener can apply the same check to newly reported
   * purchases.
   */
  public static final boolean verifySignature(String signedData, String signature) {
    return BillingComponent.verifyPurchaseSignature(signedData, signature);
  }

  /**
   * Reflection descriptor for the delegated billingClient property, named with getBillingClient's
   * JVM signature.
   */
  static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(
      Reflection.getOrCreateKotlinClass(BillingComponent.class), "billingClient",
      "getBillingClient()Lcom/android/billingclient/api/BillingClient;"))};
  public static final Companion Companion = new Companion((byte) 0);

  /**
   * The access$ methods expose runWhenReady, the client, the view model and setupFinished to the
   * other classes of this package.
   */
  public static final void access$runWhenReady(BillingComponent billingComponent, Runnable runnable) {
    billingComponent.runWhenReady(runnable);
  }

  public static final BillingClient access$getBillingClient$p(BillingComponent billingComponent) {
    return billingComponent.getBillingClient();
  }

  /**
   * Uses the same created-state guard as showToast but shows the item_owned string;
   * PurchaseUpdateListener calls it for response code 7.
   */
  public static final void showItemOwnedToast(BillingComponent component) {
    Lifecycle lifecycle = component.activity.getLifecycle();
    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) > 0) {
      Toast.makeText(component.activity, R.string.item_owned, Toast.LENGTH_SHORT).show();
    }
  }

  public static final PurchaseViewModel access$getViewModel$p(BillingComponent billingComponent) {
    return billingComponent.viewModel;
  }

  public static final void access$setSetupFinished$p(BillingComponent billingComponent, boolean setupFinished) {
    billingComponent.setupFinished = setupFinished;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }
  }

}
