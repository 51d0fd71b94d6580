package tweeter.gif.twittervideodownloader.ui.file;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Goes back to a breadcrumb segment of the folder picker: keeps the given number of segments and lists that folder.
 */
public final class IndexRemoveListener extends Lambda implements Function1 {
    public final FileActivity activity;

    public IndexRemoveListener(FileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object count) {
        List<String> current = activity.viewModel.getPathSegments().getValue();
        // Keeps the first count segments, e.g. count 2 of [a, b, c] gives [a, b]. A count outside
        // 0..size throws IndexOutOfBoundsException. The copy is a new list, not a view of the old
        // one.
        List<String> segments = new ArrayList<>(current.subList(0, (Integer) count));
        activity.viewModel.getPathSegments().setValue(segments);
        activity.viewModel.loadFiles(activity.getCurrentPath());
        return Unit.INSTANCE;
    }
}
