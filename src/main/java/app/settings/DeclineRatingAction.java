/*
 * Shared no-argument callback that calls Pref.setRate and returns Unit; ShowRatingDialogAction
 * sets it as the rating dialog's left button, so declining records the same preference as opening
 * the store.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.pref.Pref;

public final class DeclineRatingAction extends Lambda implements Function0 {
    public static final DeclineRatingAction INSTANCE = new DeclineRatingAction();

    public DeclineRatingAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Pref.instance.setRate();
        return Unit.INSTANCE;
    }
}
