/*
 * Applies a list of download progress updates to the matching item views inside the activity's
 * download layout, finding each view by the update's id used as a view tag.
 */
package app.home;

import java.util.List;

import app.media.Progress;
import id.DownloadItemView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class ProgressHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public ProgressHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke( Object o ) {
        List<Progress> progressList = (List<Progress>) o;

        for ( Progress progress : progressList ) {
            DownloadItemView itemView = (DownloadItemView)
                activity.binding.clDownload.findViewWithTag( progress.id );

            // An update with no tagged view in the layout is skipped; a tagged view of another
            // type would fail the cast above.
            if ( itemView == null) continue;
            itemView.updateProgress( progress );
        }
        return Unit.INSTANCE;
    }
}
