package app.feed;

import app.home.FeedAdapter;
import app.media.PostList;

/**
 * The library's videos page: the finished downloads of the library's privacy, as list rows or
 * cards by the stored view mode.
 */
public final class VideoFeedFragment extends BaseMediaFragment {
    /**
     * The no-argument form makes a public page.
     */
    public VideoFeedFragment() {
        super(false);
    }

    public VideoFeedFragment(boolean isPrivate) {
        super(isPrivate);
    }

    @Override
    public final void setupRecycler() {
        LibraryViewModel viewModel = (LibraryViewModel) this.libraryViewModel.getValue();
        // viewMode is read on each emission, and withViewMode sets it before emitting.
        viewModel.videos.observe(getViewLifecycleOwner(), postList -> submit(viewModel.viewMode, postList));
    }

    // A new adapter only when the view mode changes.
    private void submit(int viewMode, PostList postList) {
        // The same mode keeps the adapter so submitList can diff. A different mode needs a new
        // adapter.
        if (this.adapter == null || this.adapter.viewType != viewMode) {
            this.adapter = new FeedAdapter(this.saveListener, this.postActionListener, viewMode);
            this.binding.recyclerView.setAdapter(this.adapter);
        }
        this.adapter.submitList(postList.posts);
    }
}
