package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.pref.Pref;

/**
 * "No" action of the rating prompt; only calls setRate, the same as the feedback "no".
 */
public final class ClearPrefsOnRateAction extends Lambda implements Function0 {
    public static final ClearPrefsOnRateAction INSTANCE = new ClearPrefsOnRateAction();

    public ClearPrefsOnRateAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Pref.instance.setRate();
        return Unit.INSTANCE;
    }
}
