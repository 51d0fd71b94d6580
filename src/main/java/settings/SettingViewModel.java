package settings;

import android.app.Activity;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import tweeter.gif.twittervideodownloader.App;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.component.BillingDataSource;
import tweeter.gif.twittervideodownloader.pref.Pref;

/**
 * The settings screen's state: the language it was opened with (to tell the caller of a change), its snackbar
 * messages, and the remove-ads purchase through the app's billing source.
 */
public final class SettingViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            App app = (App) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
            // Each view model wraps the repository's billing source in its own BillingRepository.
            return (T) new SettingViewModel(new BillingRepository(app.getRepository().billing));
        }
    };

    /**
     * Read once, at creation. Comparing it with the current language later tells whether it
     * changed while the screen was open.
     */
    public final String initialLanguage = Pref.instance.getLang();

    public final MutableLiveData<Integer> message = new MutableLiveData<>();

    public final BillingRepository billingRepository;

    public SettingViewModel(BillingRepository billingRepository) {
        this.billingRepository = billingRepository;
    }

    /** The remove-ads product's state. */
    public final LiveData<BillingDataSource.AdPosition> getAdsRemoved() {
        // Returns a new LiveData on each call, so a screen should observe one returned instance
        // rather than calling again.
        return FlowLiveDataConversions.asLiveData(billingRepository.billingDataSource.getAdPosition());
    }

    /** Starts the remove-ads purchase; where the store does not answer, says so. */
    public final void launchPurchase(Activity activity) {
        BillingDataSource billingDataSource = billingRepository.billingDataSource;
        billingDataSource.launchBillingFlow(activity);
        // A client that is not connected gets an error from the detail query, so no purchase
        // screen opens. The message tells the user instead of nothing happening.
        if (!billingDataSource.billingClient.isReady()) {
            message.setValue(R.string.billing_unavailable);
        }
    }

    /** The billing source and the purchases it has just completed. */
    public static final class BillingRepository {
        public final BillingDataSource billingDataSource;
        public final Flow<List<String>> loading;

        public BillingRepository(BillingDataSource billingDataSource) {
            this.billingDataSource = billingDataSource;
            // Shares the source's flow, so collectors see only purchases completed after they
            // start collecting.
            this.loading = billingDataSource.getNewPurchases();
        }
    }
}
