/*
 * Shows a short Snackbar on the activity's root view, using the string resource id received as the
 * argument as its text.
 */
package app.home;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class SnackbarHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public SnackbarHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke( Object o ) {
        Integer strId = (Integer) o;
        // The Integer is unboxed into Snackbar.make's resource-id overload, so a null argument
        // throws NullPointerException.
        Snackbar.make( activity.binding.root, strId, Snackbar.LENGTH_SHORT ).show();
        return Unit.INSTANCE;
    }
}
