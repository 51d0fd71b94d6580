package tweeter.gif.twittervideodownloader.ui.file;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a folder tapped in the folder picker: its name becomes the last breadcrumb segment and its folders are listed.
 */
public final class FileSelectedListener extends Lambda implements Function1 {
    public final FileActivity activity;

    public FileSelectedListener(FileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object file) {
        File folder = (File) file;
        // The list is copied, so the LiveData is given a new list instead of having the one it
        // holds changed in place.
        List<String> segments = new ArrayList<>(activity.viewModel.getPathSegments().getValue());
        // Only the folder name is kept; getCurrentPath rebuilds the full path from the segments.
        segments.add(folder.getName());
        activity.viewModel.getPathSegments().setValue(segments);
        // Listed by the folder's absolute path, not by the segments, so the listing does not
        // depend on the root label.
        activity.viewModel.loadFiles(folder.getAbsolutePath());
        return Unit.INSTANCE;
    }
}
