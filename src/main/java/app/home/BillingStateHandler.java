/*
 * Reacts to a billing state value by hiding the purchase bar's view once the purchase is both made
 * and acknowledged. As a one-argument Kotlin function, it receives the state and returns Unit.
 */
package app.home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tweeter.gif.twittervideodownloader.component.BillingDataSource;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class BillingStateHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public BillingStateHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke( Object o ) {
        BillingDataSource.AdPosition state = (BillingDataSource.AdPosition) o;

        // Any other state leaves the view as it was, so nothing here ever shows it again.
        if ( state == BillingDataSource.AdPosition.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED ) {
            activity.binding.purchaseBar.purchaseView.setVisibility( View.INVISIBLE );
        }
        return Unit.INSTANCE;
    }
}
