/*
 * Holds the folder picker's views, looked up once by id from the inflated layout so callers use
 * fields instead of repeated findViewById calls. inflate inflates without a parent, so the caller
 * must attach root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import tweeter.gif.twittervideodownloader.R;

/**
 * Views of activity_file, the folder picker; each field is named after its view id.
 */
public final class ActivityFileBinding {
    public final LinearLayout root;
    public final RecyclerView pathRecyclerView;
    public final FrameLayout container;
    public final RecyclerView fileRecyclerView;
    public final ProgressBar progressBar;
    public final Button btnNewFolder;
    public final Button btnUseFolder;

    /**
     * findViewById returns null for an id the layout lacks, and nothing here checks, so such a
     * field would be null.
     */
    private ActivityFileBinding(LinearLayout root) {
        this.root = root;
        this.pathRecyclerView = root.findViewById(R.id.pathRecyclerView);
        this.container = root.findViewById(R.id.container);
        this.fileRecyclerView = root.findViewById(R.id.fileRecyclerView);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.btnNewFolder = root.findViewById(R.id.btnNewFolder);
        this.btnUseFolder = root.findViewById(R.id.btnUseFolder);
    }

    public static ActivityFileBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root element to be a LinearLayout; any other root throws
        // ClassCastException.
        View view = inflater.inflate(R.layout.activity_file, null, false);
        return new ActivityFileBinding((LinearLayout) view);
    }
}
