/*
 * Pushes each file list it receives into the activity's file adapter.
 */
package ui.filebrowser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import tweeter.gif.twittervideodownloader.ui.file.FileActivity;

public final class FileListUpdater extends Lambda implements Function1 {
    public final FileActivity activity;

    public FileListUpdater(FileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object files){
        List fileList = (List) files;
        FileAdapter adapter = (FileAdapter) activity.fileListAdapter.getValue();
        // submitList diffs against the previous list off the main thread. Passing the same List
        // instance again is ignored, so each update needs a new list.
        adapter.submitList(fileList);
        return Unit.INSTANCE;

    }
}
