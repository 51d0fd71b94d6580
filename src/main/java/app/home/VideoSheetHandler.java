/*
 * Callback that, given a non-null Tweet, shows a new VideoBottomSheetFragment in the activity's
 * support fragment manager under the tag VideoBottomFragment; a null tweet does nothing.
 */
package app.home;

import app.media.Tweet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class VideoSheetHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public VideoSheetHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Tweet tweet = (Tweet) obj;
        if (tweet != null) {
            // The tweet only gates the call; it is not handed to the sheet.
            new VideoBottomSheetFragment().show(this.activity.getSupportFragmentManager(), "VideoBottomFragment");
        }
        return Unit.INSTANCE;
    }
}
