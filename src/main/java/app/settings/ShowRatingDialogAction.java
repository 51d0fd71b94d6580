/*
 * Builds the rating question dialog and shows it on the activity's fragment manager under the same
 * EnjoyDialogFragment tag. The left button records the decline through DeclineRatingAction, and
 * the right button runs OpenRatingStoreAction.
 */
package app.settings;

import app.download2.EnjoyDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;

public final class ShowRatingDialogAction extends Lambda implements Function0 {
    public final SettingActivity activity;

    public ShowRatingDialogAction(SettingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        EnjoyDialogFragment dialog = EnjoyDialogFragment.Companion.newInstance(R.string.ask_rating, R.string.no, R.string.ok);
        dialog.onLeftClick = DeclineRatingAction.INSTANCE;
        // OpenRatingStoreAction needs this dialog to reach its context when clicked, so it is
        // created after the dialog.
        dialog.onRightClick = new OpenRatingStoreAction(dialog);
        dialog.show(activity.getSupportFragmentManager(), EnjoyDialogFragment.class.getName());
        return Unit.INSTANCE;
    }
}
