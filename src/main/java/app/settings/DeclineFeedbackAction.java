/*
 * A shared no-argument Kotlin function object; invoking it calls the preferences' setRate and
 * returns Unit.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.pref.Pref;

public final class DeclineFeedbackAction extends Lambda implements Function0 {
    public static final DeclineFeedbackAction INSTANCE = new DeclineFeedbackAction();

    public DeclineFeedbackAction() {
        // Arity 0 matches the Function0 interface it implements.
        super(0);
    }

    @Override
    public final Object invoke() {
        Pref.instance.setRate();
        return Unit.INSTANCE;
    }
}
