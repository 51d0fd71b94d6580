/*
 * Handles an error id posted on the player view model: clears it, hides the loading views, shows
 * the string as a long toast and closes the screen if the pager has no pages.
 */
package playback;

import android.view.View;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.ui.player.PlayerActivity;
import tweeter.gif.twittervideodownloader.ui.player.PlayerPagerAdapter;

/**
 * Shows an error of the view model once. With no page to show the screen closes.
 */
public final class ErrorObserver extends Lambda implements Function1 {
    public final PlayerActivity activity;

    public ErrorObserver(PlayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Clearing the error posts null, which also reaches this observer and is ignored here.
        if (value == null) {
            return Unit.INSTANCE;
        }
        PlayerActivity activity = this.activity;
        // Cleared before showing, so an observer attached later, as after a recreate, does not
        // toast the same message again.
        activity.getViewModel().errors.setValue(null);
        activity.binding.frame.setVisibility(View.GONE);
        PlayerPagerAdapter adapter = activity.getPagerAdapter();
        if (adapter.currentHolder != null) {
            adapter.currentHolder.loadingView.setVisibility(View.GONE);
        }
        Toast.makeText(activity, (Integer) value, Toast.LENGTH_LONG).show();
        if (adapter.getItemCount() == 0) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
