/*
 * Factory producer handed to ViewModelLazy. Every invoke returns the shared
 * SettingViewModel.FACTORY, and the single INSTANCE serves all callers.
 */
package tweeter.gif.twittervideodownloader.ui.setting;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import settings.SettingViewModel;

public final class SettingViewModelFactory extends Lambda implements Function0 {
    public static final SettingViewModelFactory INSTANCE = new SettingViewModelFactory();

    public SettingViewModelFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingViewModel.FACTORY;
    }
}
