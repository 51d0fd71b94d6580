/*
 * Inflates the media list layout, whose top element is the RecyclerView itself, so root and
 * recyclerView refer to one instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import tweeter.gif.twittervideodownloader.R;

/**
 * The views of fragment_media_list: a RecyclerView that is also the root.
 */
public final class ListBinding {
    public final RecyclerView root;
    public final RecyclerView recyclerView;

    public ListBinding(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout parameters; the cast fails if the layout's root is not a
        // RecyclerView.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_media_list, parent, false);
        return new ListBinding(list, list);
    }
}
