/*
 * Renders the current folder path as a row of segment names and marks the last segment as the
 * current folder, with orange text and no click handling. Taps on the other segments go through
 * ClickDispatcher with click type 0, which calls onPathClick with the number of segments to keep.
 * Because the last-row styling depends on the list length, every list change rebinds all rows.
 */
package ui.filebrowser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.file.IndexRemoveListener;

public final class PathAdapter extends ListAdapter {
    /**
     * Receives the tapped position plus one, so a tap on the second segment sends 2.
     */
    public final Function1<Integer, Unit> onPathClick;

    public PathAdapter(IndexRemoveListener indexRemoveListener) {
        super(new PathAdapter.PathDiffCallback());
        this.onPathClick = indexRemoveListener;
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        PathAdapter.PathViewHolder viewHolder = (PathAdapter.PathViewHolder) holder;
        Object current = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(current, "current");
        boolean isCurrentFolder;
        // Example: with segments [a, b, c], itemCount is 3, so only position 2 (c) is styled as
        // the current folder.
        if (position == this.getItemCount() - 1) {
            isCurrentFolder = true;
        } else {
            isCurrentFolder = false;
        }

        TextView nameView = viewHolder.nameText;
        nameView.setText((CharSequence) current);
        nameView.setTextColor(ContextCompat.getColor(
                viewHolder.itemView.getContext(),
                isCurrentFolder ? R.color.webOrange : R.color.color_on_surface));
        // Clickable is reset on every bind because holders are recycled, and a non-clickable view
        // does not deliver taps to its listener.
        nameView.setClickable(!isCurrentFolder);
    }

    @Override
    public void onCurrentListChanged(List previousList, List currentList) {
        // The diff rebinds only changed segments, but which one is last changes with the list.
        notifyItemRangeChanged(0, currentList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_path, parent, false);
        Intrinsics.checkNotNullExpressionValue(view,
                "from(parent.context).inf…item_path, parent, false)");
        return new PathAdapter.PathViewHolder(view);
    }

    public static final class PathDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            String oldPath = (String) oldItem;
            String newPath = (String) newItem;
            // Identity and contents both compare the segment string, so a renamed segment is seen
            // as a removal plus an insertion.
            return Intrinsics.areEqual(oldPath, newPath);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            String oldPath = (String) oldItem;
            String newPath = (String) newItem;
            return Intrinsics.areEqual(oldPath, newPath);
        }
    }

    public final class PathViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public PathViewHolder(View itemView){
            super(itemView);
            View nameView = itemView.findViewById(R.id.tvName);
            Intrinsics.checkNotNullExpressionValue(nameView,
                    "itemView.findViewById(R.id.tvName)");
            this.nameText = (TextView) nameView;
            this.nameText.setOnClickListener(
                    new ClickDispatcher(PathAdapter.this, this, 0));
        }
    }
}
