package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_quality, one page of the quality chooser: the root is the list.
 */
public final class FragmentQualityBinding {
    /**
     * The variant argument is accepted but not stored.
     */
    public FragmentQualityBinding(@NonNull RecyclerView root, @NonNull RecyclerView list, int variant) {
        // root and list may be the same view, since the root is the list.
        this.root = root;
        this.list = list;
    }

    @NonNull public final RecyclerView root;
    @NonNull public final RecyclerView list;
}
