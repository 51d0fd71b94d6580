/*
 * Positive action of the rating dialog. With the dialog's context it opens the store page through
 * AppStorePage.open and then calls Pref.setRate; if the dialog has no context, neither happens.
 */
package app.settings;

import android.content.Context;

import app.download2.EnjoyDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.pref.Pref;

public final class OpenRatingStoreAction extends Lambda implements Function0 {
    public final EnjoyDialogFragment dialog;

    public OpenRatingStoreAction(EnjoyDialogFragment dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        Context context = dialog.getContext();
        if (context != null) {
            androidx.activity.AppStorePage.open(context);
            Pref.instance.setRate();
        }
        return Unit.INSTANCE;
    }
}
