package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.MediaActionsKt;

import databinding.ListBinding;

import app.home.DownloadViewModel;
import app.home.FeedAdapter;

/**
 * Base for feed list fragments; subclasses attach their adapter and observers in setupRecycler,
 * which runs after the binding is inflated.
 */
public abstract class BaseMediaFragment extends androidx.fragment.app.p_2 {
    public static final int DEFAULT_POSITION = 0;

    public ListBinding binding;
    public FeedAdapter adapter;
    public final boolean useCache;
    public final x0_2 feedViewModel;
    public final x0_2 mediaViewModel;
    public final SaveListener saveListener;
    public final PostActionListener postActionListener;

    public BaseMediaFragment() {
        this(false);
    }

    public BaseMediaFragment(boolean z) {
        this.useCache = z;
        FeedRepositorySupplier aVar = FeedRepositorySupplier.INSTANCE;
        // Store and factory come from the object N() returns, so this view model is shared through
        // that owner and not scoped to this fragment alone.
        this.feedViewModel = androidx.activity.p_2.v(this, fb.v_2.a(SearchViewModel.class), new ParentStoreSupplier(this), new ParentFactorySupplier(this), aVar);
        VideoViewModelSupplier downloadFactory = VideoViewModelSupplier.INSTANCE;
        // Resolved lazily through the suppliers; reading it before the fragment is attached would
        // call N() too early.
        this.mediaViewModel = androidx.activity.p_2.v(this, fb.v_2.a(DownloadViewModel.class), new HostStoreSupplier(this), new HostFactorySupplier(this), downloadFactory);
        this.saveListener = new SaveListener(this);
        this.postActionListener = new PostActionListener(this);
    }

    /**
     * When showInterstitialAd returns false the player opens at once; when true, DownloadRunnable
     * opens it later with the same arguments.
     */
    public static final void requestDownload(BaseMediaFragment fragment, long id) {
        if (!((DownloadViewModel) fragment.mediaViewModel.getValue()).showInterstitialAd(new DownloadRunnable(fragment, id))) {
            MediaActionsKt.openPlayer(fragment.N(), id, false, fragment.useCache, 2);
        }
    }

    @Override
    public final View w(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ListBinding inflate = ListBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflate;

        RecyclerView recyclerView = (RecyclerView) inflate.recyclerView;
        // Called before the layout manager is set; keep this order when moving setup code.
        O();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        // Runs only after binding is assigned, so subclasses can read binding here.
        setupRecycler();
        RecyclerView recyclerView2 = (RecyclerView) this.binding.root;
        return recyclerView2;
    }

    @Override
    public final void y() {
        // Cleared when the view is torn down; code reaching binding after this point sees null.
        binding = null;
        L = true;
    }

    public abstract void setupRecycler();
}
