/*
 * Given a String, calls the activity's getViewModel and shows a short Snackbar on the root view
 * with the fixed no_video_found text. The passed string does not appear in the message.
 */
package app.home;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class NoVideoHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public NoVideoHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke( Object o ) {
        String text = (String) o;
        activity.getViewModel();
        Snackbar.make( activity.binding.root, R.string.no_video_found, Snackbar.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
