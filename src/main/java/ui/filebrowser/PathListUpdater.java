/*
 * Pushes each list of path segments it receives into the activity's path adapter.
 */
package ui.filebrowser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import tweeter.gif.twittervideodownloader.ui.file.FileActivity;

public final class PathListUpdater extends Lambda implements Function1 {

    public final FileActivity activity;

    public PathListUpdater(FileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object paths) {
        List pathList = (List) paths;
        PathAdapter adapter = (PathAdapter) activity.pathListAdapter.getValue();
        // After the diff is applied, onCurrentListChanged in PathAdapter rebinds every row so the
        // last segment gets the current-folder style.
        adapter.submitList(pathList);
        return Unit.INSTANCE;
    }
}
