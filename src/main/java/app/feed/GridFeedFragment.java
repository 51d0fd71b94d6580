/*
 * Grid-style list fragment that feeds the shared library post list into the recycler view through
 * AdapterUpdater.
 */
package app.feed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Passes false, so the player and the action dialog run with isPrivate off.
 */
public final class GridFeedFragment extends MediaListFragment {
    public GridFeedFragment() {
        super(false);
    }

    public GridFeedFragment(boolean isPrivate) {
        super(isPrivate);
    }

    @Override
    public final void setupList() {
        LibraryViewModel libraryViewModel = (LibraryViewModel) this.libraryViewModel.getValue();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        AdapterUpdater adapterUpdater = new AdapterUpdater(this);
        LiveDataObserver observer = new LiveDataObserver(adapterUpdater);
        // Ties the observer to the view lifecycle, so LiveData drops it when the view is
        // destroyed.
        libraryViewModel.posts.observe(viewLifecycleOwner, observer);
    }
}
