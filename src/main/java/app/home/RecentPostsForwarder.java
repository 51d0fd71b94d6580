/*
 * Callback that takes a list and hands it unchanged to the adapter returned by the main activity's
 * getRecentAdapter, then returns Unit as a Kotlin one-argument function.
 */
package app.home;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class RecentPostsForwarder extends Lambda implements Function1 {
    public final MainActivity activity;

    public RecentPostsForwarder(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // The list goes to submitList exactly as received, with no copying, filtering or null
        // check here.
        this.activity.getRecentAdapter().submitList(list);
        return Unit.INSTANCE;
    }
}
