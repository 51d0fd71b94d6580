/*
 * Keeps one ads flag in a ViewModel so that it survives configuration changes.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import androidx.lifecycle.ViewModel;

public final class AdsViewModel extends ViewModel {

    public boolean adsEnabled;
}
