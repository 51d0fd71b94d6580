/*
 * Singleton supplier that builds a new array of HomeFragment, VideoFragment and BrowserFragment on
 * every call, so index 0 is always a new HomeFragment.
 */
package app.home;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ui.webview.VideoFragment;
import ui.webview.BrowserFragment;

public final class PagerFragmentsFactory extends Lambda implements Function0 {
    public static final PagerFragmentsFactory INSTANCE = new PagerFragmentsFactory();
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new Fragment[]{new HomeFragment(), new VideoFragment(), new BrowserFragment()};
    }

    public PagerFragmentsFactory() {
    super(0);
    }
}
