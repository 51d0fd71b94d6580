/*
 * Callback run for each new post list. It reads the current view mode from the shared
 * LibraryViewModel, builds a fresh TweetListAdapter when none exists or its viewType differs,
 * attaches it to the recycler view, and then submits the posts.
 */
package app.feed;

import androidx.recyclerview.widget.ListAdapter;

import databinding.ListBinding;

import app.home.TweetListAdapter;

import app.media.PostList;

public final class AdapterUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GridFeedFragment fragment;

    public AdapterUpdater(GridFeedFragment gridFeedFragment) {
        super(1);
        this.fragment = gridFeedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PostList postList = (PostList) obj;
        TweetListAdapter tweetListAdapter = this.fragment.adapter;
        // The mode is read on each emission, so a changed mode only takes effect when the next
        // post list arrives.
        int viewMode = ((LibraryViewModel) this.fragment.libraryViewModel.getValue()).viewMode;
        // A new adapter is only needed when the list's view type changes
        if (tweetListAdapter == null || tweetListAdapter.viewType != viewMode) {
            GridFeedFragment gridFeedFragment = this.fragment;
            gridFeedFragment.adapter = new TweetListAdapter(gridFeedFragment.itemClickListener, gridFeedFragment.itemActionListener, viewMode);
            ListBinding listBinding = this.fragment.binding;
            // The new adapter must be attached here, or the recycler view would keep drawing the
            // old one.
            listBinding.recyclerView.setAdapter(this.fragment.adapter);
        }
        ListAdapter listAdapter = this.fragment.adapter;
        // Runs for reused and new adapters alike; a fresh adapter has no previous list, so every
        // post arrives as an insert.
        listAdapter.submitList(postList.posts);
        return kotlin.Unit.INSTANCE;
    }
}
