/*
 * One-argument callback that sets the remove-ads image visibility from the billing state it is
 * given.
 */
package app.settings;

import binding.ActivitySettingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.component.BillingDataSource;
import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;

public final class UpdatePurchaseVisibilityAction extends Lambda implements Function1 {
    public final SettingActivity activity;
    public UpdatePurchaseVisibilityAction(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        BillingDataSource.AdPosition state = (BillingDataSource.AdPosition) object;
        ActivitySettingBinding binding = this.activity.binding;
        // Only SKU_STATE_PURCHASED_AND_ACKNOWLEDGED gives 0, View.VISIBLE; every other state, null
        // included, gives 8, View.GONE. A non-AdPosition argument throws ClassCastException at the
        // cast above.
        int visibility = state == BillingDataSource.AdPosition.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED ? 0 : 8;
        binding.imgRemoveAds.setVisibility(visibility);
        return Unit.INSTANCE;
    }
}
