/*
 * Right-button action of the feedback dialog. While the dialog has a context, it opens a mail
 * composer addressed to the email_address string with the email_subject string, then calls
 * Pref.setRate. With no context, as when the fragment is not attached, neither step runs.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.download2.EnjoyDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.pref.Pref;

public final class FeedbackDismissAction extends Lambda implements Function0 {
    public final EnjoyDialogFragment dialog;

    public FeedbackDismissAction(EnjoyDialogFragment dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        Context context = dialog.getContext();
        if (context != null) {
            context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.email_address)))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_subject)));
            Pref.instance.setRate();
        }
        return Unit.INSTANCE;
    }
}
