package app.feed;

import androidx.fragment.app.u0_2;

/**
 * Passes false, so the player and the action dialog run with useCache off.
 */
public final class GridFeedFragment extends MediaListFragment {
    public GridFeedFragment() {
        super(false);
    }

    @Override
    public final void setupList() {
        SearchViewModel searchViewModel = (SearchViewModel) this.searchViewModel.getValue();
        // Observes with the view lifecycle so updates stop when the view is destroyed and binding
        // is null.
        u0_2 viewLifecycleOwner = m();
        AdapterUpdater adapterUpdater = new AdapterUpdater(this);
        LiveDataObserver observer = new LiveDataObserver(adapterUpdater);
        searchViewModel.posts.e(viewLifecycleOwner, observer);
    }
}
