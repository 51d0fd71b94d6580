/*
 * Builds the feedback question dialog and shows it on the activity's fragment manager, tagged with
 * the EnjoyDialogFragment class name. The left button runs DeclineFeedbackAction and the right
 * button runs FeedbackDismissAction, which opens mail.
 */
package app.settings;

import app.download2.EnjoyDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity;

public final class ShowFeedbackDialogAction extends Lambda implements Function0 {
    public final SettingActivity activity;
    public ShowFeedbackDialogAction(SettingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        EnjoyDialogFragment dialog = EnjoyDialogFragment.Companion.newInstance(R.string.ask_feedback, R.string.no, R.string.ok);
        dialog.onLeftClick = DeclineFeedbackAction.INSTANCE;
        // FeedbackDismissAction reads this dialog's context when clicked, so it can only be built
        // after newInstance has returned the dialog.
        dialog.onRightClick = new FeedbackDismissAction(dialog);
        dialog.show(activity.getSupportFragmentManager(), EnjoyDialogFragment.class.getName());
        return Unit.INSTANCE;
    }
}
