/*
 * Hosts a folder browser whose state lives in FileViewModel: each of its five LiveData streams
 * feeds a handler built with this activity, and two lazily built adapters show the path segments
 * and the folders. getCurrentPath turns the segments back into a file path, used both to save the
 * download path and as the parent of a new folder. Folder creation runs as a coroutine in the
 * activity's lifecycle scope.
 */
package tweeter.gif.twittervideodownloader.ui.file;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.util.List;

import app.binding.ActivityFileBinding;
import app.ui2.TextInputClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.pref.Pref;

import ui.filebrowser.CreateFolderJobKt;
import ui.filebrowser.DoneMessageHandler;
import ui.filebrowser.FileAdapter;
import ui.filebrowser.FileListUpdater;
import ui.filebrowser.FileViewModel;
import ui.filebrowser.LoadingVisibilityHandler;
import ui.filebrowser.PathAdapter;
import ui.filebrowser.PathListUpdater;
import ui.filebrowser.SnackbarMessageHandler;

/**
 * Folder picker for the download path (below Android 11): a breadcrumb of the current path, the folders in it, a
 * button that creates a folder and one that saves the current folder as the download path and closes.
 */
public final class FileActivity extends AppCompatActivity {
    public ActivityFileBinding binding;

    /**
     * Built on first use in onCreate; the listener gets this activity so a tap on a segment calls
     * back into it.
     */
    public final Lazy pathListAdapter = LazyKt.lazy(() -> new PathAdapter(new IndexRemoveListener(this)));

    public final Lazy fileListAdapter = LazyKt.lazy(() -> new FileAdapter(new FileSelectedListener(this)));

    public FileViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFileBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Scoped to this activity, so the folder state survives a recreate while the observers
        // below are attached again each time.
        viewModel = new ViewModelProvider(this).get(FileViewModel.class);

        // Horizontal row for the breadcrumb, vertical list for the folders.
        binding.pathRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.pathRecyclerView.setAdapter((PathAdapter) pathListAdapter.getValue());
        binding.fileRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.fileRecyclerView.setAdapter((FileAdapter) fileListAdapter.getValue());
        binding.btnNewFolder.setOnClickListener(v -> showCreateFolderDialog(null));
        binding.btnUseFolder.setOnClickListener(v -> {
            // Saves the path the breadcrumb shows at the moment of the tap.
            Pref.instance.setDownloadPath(getCurrentPath());
            finish();
        });

        FileListUpdater fileListUpdater = new FileListUpdater(this);
        // Each observer is bound to this activity's lifecycle and receives the latest value when
        // attached.
        viewModel.getFiles().observe(this, fileListUpdater::invoke);
        PathListUpdater pathListUpdater = new PathListUpdater(this);
        viewModel.getPathSegments().observe(this, pathListUpdater::invoke);
        LoadingVisibilityHandler loadingHandler = new LoadingVisibilityHandler(this);
        viewModel.getLoading().observe(this, loadingHandler::invoke);
        SnackbarMessageHandler errorHandler = new SnackbarMessageHandler(this);
        viewModel.getLoadError().observe(this, errorHandler::invoke);
        DoneMessageHandler statusHandler = new DoneMessageHandler(this);
        viewModel.getStatusMessage().observe(this, statusHandler::invoke);
    }

    /**
     * The folder the breadcrumb shows: its first segment stands for the storage root.
     */
    public String getCurrentPath() {
        // The segments must already be loaded; before that getValue returns null.
        List<String> segments = viewModel.getPathSegments().getValue();
        StringBuilder path = new StringBuilder();
        for (int i = 0; i < segments.size(); i++) {
            // Only the first segment can stand for the root: if it equals the root label it
            // becomes the root folder's path, and every other segment is appended after a
            // separator. Segments [label, Movies, Clips] with root /sd give /sd/Movies/Clips; [a,
            // b] gives /a/b.
            if (i == 0 && segments.get(0).equals(viewModel.getRootFolderLabel())) {
                path.append(viewModel.getRootFolder());
            } else {
                path.append(File.separatorChar).append(segments.get(i));
            }
        }
        return path.toString();
    }

    /**
     * Asks for a folder name and creates it in the current folder; message, if any, tells why the last try failed.
     */
    public void showCreateFolderDialog(String message) {
        EditText editText = new EditText(this);
        editText.setHint(R.string.folder_name);
        // Read once when the dialog opens, so the folder is created there even if the breadcrumb
        // changes before OK.
        String parent = getCurrentPath();
        TextInputClickListener okListener = new TextInputClickListener(editText, name -> {
            // Launched in the lifecycle scope, so destroying the activity cancels a creation still
            // running.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> CreateFolderJobKt.createFolderJob(viewModel, parent, (String) name, continuation));
            return Unit.INSTANCE;
        });
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.new_folder)
                .setMessage(message)
                .setView(editText)
                .setPositiveButton(R.string.ok, okListener)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Scrolls the breadcrumb to its last segment, the folder just opened.
     */
    public void scrollPathToEnd() {
        // The last index is the count minus one: three segments scroll to index 2.
        binding.pathRecyclerView.smoothScrollToPosition(((PathAdapter) pathListAdapter.getValue()).getItemCount() - 1);
    }
}
