/*
 * Supplies ViewModelLazy with the wrapped activity's default view model creation extras. Each
 * invoke reads them fresh from the activity, so they reach the factory only when the lazy value is
 * first requested.
 */
package tweeter.gif.twittervideodownloader.ui.setting;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default view model creation extras to ViewModelLazy.
 */
public final class CreationExtrasProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
