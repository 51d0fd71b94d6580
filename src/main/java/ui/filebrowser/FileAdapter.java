/*
 * Shows a list of File objects as rows with the file name and its last-modified time, using a
 * ListAdapter whose diff callback matches rows by name. Each view holder puts a
 * TaggedClickListener, built with this adapter, tag 1 and itself, on its whole row. The listener
 * passed to the constructor is kept as onFileClick.
 */
package ui.filebrowser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.file.FileSelectedListener;

import app.download2.TaggedClickListener;

public final class FileAdapter extends ListAdapter {
    public final Function1<File, Unit> onFileClick;

    public FileAdapter(FileSelectedListener listener){
        super(new FileAdapter.FileDiffCallback());
        this.onFileClick = listener;
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        FileAdapter.FileViewHolder viewHolder = (FileAdapter.FileViewHolder) holder;
        Object current = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(current, "current");
        String name = ((File) current).getName();
        viewHolder.nameText.setText(name);
        // The pattern is fixed but the locale is the device default, and a new formatter is made
        // on each bind.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        // lastModified returns 0 for a file that is missing or unreadable, which formats as the
        // epoch in the local time zone.
        Date modified = new Date(((File) current).lastModified());
        // current is reused to hold the formatted string, hence the CharSequence cast below.
        current = dateFormat.format(modified);
        viewHolder.timeText.setText((CharSequence) current);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_file, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…item_file, parent, false)");
         return new FileAdapter.FileViewHolder(view);
    }

    public static final class FileDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Rows count as the same item when their names match, so two files of the same name in
            // different folders are treated as one row.
            return Intrinsics.areEqual(((File) oldItem).getName(), ((File) newItem).getName());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Contents differ when the absolute path differs; in the example above, the row is
            // rebound in place rather than removed and inserted.
            return Intrinsics.areEqual(((File) oldItem).getAbsolutePath(),
                    ((File) newItem).getAbsolutePath());
        }

    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView timeText;

        public FileViewHolder(View itemView){
            super(itemView);
            View nameView = itemView.findViewById(R.id.tvFolder);
            Intrinsics.checkNotNullExpressionValue(nameView,
                    "itemView.findViewById(R.id.tvFolder)");
            this.nameText = (TextView)nameView;
            View timeView = itemView.findViewById(R.id.tvFolderTime);
            Intrinsics.checkNotNullExpressionValue(timeView,
                    "itemView.findViewById(R.id.tvFolderTime)");
            this.timeText = (TextView)timeView;
            itemView.setOnClickListener(
                    new TaggedClickListener(FileAdapter.this, 1, this));
        }
    }
}
