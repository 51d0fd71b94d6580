package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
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
public abstract class BaseMediaFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;

    public ListBinding binding;
    public FeedAdapter adapter;
    public final boolean isPrivate;
    public final Lazy libraryViewModel;
    public final Lazy downloadViewModel;
    public final SaveListener saveListener;
    public final PostActionListener postActionListener;

    public BaseMediaFragment() {
        this(false);
    }

    public BaseMediaFragment(boolean isPrivate) {
        this.isPrivate = isPrivate;
        LibraryViewModelFactorySupplier libraryFactory = LibraryViewModelFactorySupplier.INSTANCE;
        // Store and factory come from the object requireActivity() returns, so this view model is shared through
        // that owner and not scoped to this fragment alone.
        this.libraryViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LibraryViewModel.class), new ActivityStoreSupplier(this), new ActivityExtrasSupplier(this), libraryFactory);
        DownloadViewModelFactorySupplier downloadFactory = DownloadViewModelFactorySupplier.INSTANCE;
        // Resolved lazily through the suppliers; reading it before the fragment is attached would
        // call requireActivity() too early.
        this.downloadViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), new HostStoreSupplier(this), new HostExtrasSupplier(this), downloadFactory);
        this.saveListener = new SaveListener(this);
        this.postActionListener = new PostActionListener(this);
    }

    /**
     * When showInterstitialAd returns false the player opens at once; when true, OpenPlayerAction
     * opens it later with the same arguments.
     */
    public static final void openPlayer(BaseMediaFragment fragment, long id) {
        if (!((DownloadViewModel) fragment.downloadViewModel.getValue()).showInterstitialAd(new OpenPlayerAction(fragment, id))) {
            MediaActionsKt.openPlayer$default(fragment.requireActivity(), id, false, fragment.isPrivate, 2);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ListBinding listBinding = ListBinding.inflate(layoutInflater, viewGroup);
        this.binding = listBinding;

        RecyclerView recyclerView = listBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // Runs only after binding is assigned, so subclasses can read binding here.
        setupRecycler();
        return this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        // Cleared when the view is torn down; code reaching binding after this point sees null.
        binding = null;
        super.onDestroyView();
    }

    public abstract void setupRecycler();
}
