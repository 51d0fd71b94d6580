/*
 * Called with the privacy flag, it shows the protect-video intro only when the flag is true and
 * the first-private preference is still set.
 */
package app.feed;

import app.ui2.PermissionDialogsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tweeter.gif.twittervideodownloader.pref.Pref;

/**
 * The first time the private library opens, tells what it does.
 */
public final class PrivateTabCallback extends Lambda implements Function1 {
    public final LibraryFragment fragment;

    public PrivateTabCallback(LibraryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object isPrivate) {
        if (Boolean.TRUE.equals(isPrivate) && Pref.instance.isFirstPrivateHistory()) {
            // The preference is cleared before the intro is shown, so later calls skip the intro
            // even if it is closed right away.
            Pref.instance.setFirstPrivateHistory(false);
            PermissionDialogsKt.showProtectVideoIntro(fragment);
        }
        return Unit.INSTANCE;
    }
}
