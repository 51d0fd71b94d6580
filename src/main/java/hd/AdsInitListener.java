package hd;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Receives the result of the Audience Network start-up that App.onCreate runs, and logs it.
 */
public final class AdsInitListener implements AudienceNetworkAds.InitListener {
    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {
        // Success and failure are both only logged.
        Log.d(AudienceNetworkAds.TAG, result.getMessage());
    }
}
