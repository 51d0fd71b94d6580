/*
 * Bottom sheet dialog fragment that shows a three-column grid of posts from the activity-scoped
 * LibraryViewModel. It picks the active list or the completed list from the "is_bookmark"
 * argument. The constructor only sets up lazy values, so arguments, resources, view models and the
 * adapter are resolved on first use, once the fragment is attached. onCreateView builds the
 * binding, wires the click listeners, and observes the DownloadViewModel loading flag and the
 * chosen post list through the view lifecycle owner. Each emitted list reaches updateList through
 * BookmarkListListener or PrivateListListener, which toggles the loading and empty views and
 * submits the list to the shared PostGridAdapter.
 */
package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.binding.LibraryBottomSheetBinding;
import app.home.DownloadViewModel;
import clicks.ActionClickListener;
import clicks.DismissClickListener;
import decoration.GridSpacingDecoration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import tweeter.gif.twittervideodownloader.R;

import java.util.List;

public final class LibraryBottomSheet extends BottomSheetDialogFragment {
    public static final int INITIAL_FLAGS;
    /**
     * Non-null only from a successful onCreateView until onDestroyView. updateList and
     * LoadingVisibilityListener assert it is non-null, so they must only run while the view
     * exists.
     */
    public LibraryBottomSheetBinding binding;

    /**
     * ParentViewModelStoreProvider returns requireActivity().getViewModelStore(). This instance is
     * therefore the DownloadViewModel held by the host activity, not one owned by this sheet. It
     * is resolved on first getValue, which throws if the fragment is not attached.
     */
    public final ViewModelLazy downloadViewModel;
    /**
     * Also stored in the activity's ViewModelStore under the default key. A LibraryFragment in the
     * same activity, which uses the same store and factory, gets this same LibraryViewModel
     * instance.
     */
    public final ViewModelLazy libraryViewModel;

    /**
     * Reads the arguments on first access rather than in the constructor, because arguments are
     * normally set after construction. A missing bundle or key yields false.
     */
    public final Lazy isBookmark;
    /**
     * Deferred because getResources needs an attached context. Built once per fragment and added
     * to each new RecyclerView created in onCreateView.
     */
    public final Lazy spacingDecoration;
    /**
     * One adapter per fragment instance, so it keeps its submitted list across view recreation and
     * is reattached to each new RecyclerView.
     */
    public final Lazy adapter;

    static {
        INITIAL_FLAGS = 0;
    }

    /**
     * Only wires up lazy holders here. Touching requireActivity, getArguments or getResources at
     * construction would run before attachment.
     */
    public LibraryBottomSheet() {
        this.downloadViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class),
                new ParentViewModelStoreProvider(this), new ParentViewModelExtrasProvider(this),
                DownloadViewModelFactoryProvider.INSTANCE);
        this.libraryViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LibraryViewModel.class),
                new ActivityViewModelStoreProvider(this), new ActivityViewModelExtrasProvider(this),
                LibraryViewModelFactoryProvider.INSTANCE);

        // Local class capturing LibraryBottomSheet.this, so its invoke can read the fragment's
        // current arguments when the lazy is first evaluated.
        final class BookmarkFlagSupplier extends Lambda implements Function0 {
            public BookmarkFlagSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Bundle arguments = LibraryBottomSheet.this.getArguments();
                // Boxed into a Boolean for the Function0 return. isBookmarkEnabled unboxes it.
                return arguments != null ? arguments.getBoolean("is_bookmark") : false;
            }
        }

        BookmarkFlagSupplier bookmarkFlagSupplier = new BookmarkFlagSupplier();

        this.isBookmark = LazyKt.lazy(bookmarkFlagSupplier);

        final class SpacingSupplier extends Lambda implements Function0 {
            public SpacingSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Converts the spacing dimension to whole pixels for the current display density
                // before handing it to the decoration.
                int dimensionPixelSize = LibraryBottomSheet.this.getResources()
                        .getDimensionPixelSize(R.dimen.spacing);
                return new GridSpacingDecoration(dimensionPixelSize);
            }
        }

        SpacingSupplier spacingSupplier =
                new SpacingSupplier();

        this.spacingDecoration = LazyKt.lazy(spacingSupplier);

        final class AdapterSupplier extends Lambda implements Function0 {
            public AdapterSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The click handler receives the sheet, so item clicks are routed back to this
                // fragment.
                return new PostGridAdapter(new PostClickHandler(LibraryBottomSheet.this));
            }
        }

        AdapterSupplier adapterSupplier =
                new AdapterSupplier();

        this.adapter = LazyKt.lazy(adapterSupplier);
    }

    // Hides the loading view, then shows either the empty state or the loaded items.
    public static final void updateList(LibraryBottomSheet sheet, List posts) {
        // Static so the listener classes can call it with their stored sheet. It runs for every
        // emission of the observed post list, including the first.
        LibraryBottomSheetBinding bind = sheet.binding;

        // Throws if called after onDestroyView. Observing with the view lifecycle owner removes
        // the observers at that point, which keeps this from happening.
        Intrinsics.checkNotNull(bind);

        // The loading view is hidden on the first emitted list, whether or not that list is empty.
        bind.clLoading.setVisibility(View.GONE);

        // The empty list is still submitted so the grid drops any earlier items. For example,
        // going from 3 posts to 0 shows clNoItem and leaves the grid with no cells.
        if (posts.isEmpty()) {
            LibraryBottomSheetBinding bind1 = sheet.binding;

            Intrinsics.checkNotNull(bind1);

            bind1.clNoItem.setVisibility(View.VISIBLE);

            ((PostGridAdapter) sheet.adapter.getValue()).submitList(posts);
        } else {
            LibraryBottomSheetBinding bind1 = sheet.binding;

            Intrinsics.checkNotNull(bind1);

            bind1.clNoItem.setVisibility(View.GONE);

            ((PostGridAdapter) sheet.adapter.getValue()).submitList(posts);
        }
    }

    /**
     * The dialog built by BottomSheetDialogFragment uses this style.
     */
    @Override
    public final int getTheme() {
        return R.style.PrivateDialog;
    }

    /**
     * First call evaluates the lazy from the arguments; later calls return the cached value, even
     * if the arguments change.
     */
    public final boolean isBookmarkEnabled() {
        return ((Boolean) this.isBookmark.getValue()).booleanValue();
    }

    /**
     * Inflates the layout, looks up every required child and throws naming the first one that is
     * missing. If all are found, it builds the binding, sets titles, listeners, the grid and its
     * observers, and returns the root.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated without a parent and not attached; the dialog places the returned view in its
        // own container.
        View root = inflater.inflate(R.layout.fragment_library_bottom, null, false);
        // id always holds the view about to be looked up, so the exception at the end names the
        // first lookup that returned null.
        int id = R.id.btnCancel;
        MaterialButton btnCancel = (MaterialButton) root.findViewById(R.id.btnCancel);

        if (btnCancel != null) {
            id = R.id.btnClose;

            ImageView btnClose = (ImageView) root.findViewById(R.id.btnClose);

            if (btnClose != null) {
                id = R.id.btnDone;

                MaterialButton btnDone = (MaterialButton) root.findViewById(R.id.btnDone);

                if (btnDone != null) {
                    id = R.id.clLoading;

                    ConstraintLayout clLoading = (ConstraintLayout) root.findViewById(R.id.clLoading);

                    if (clLoading != null) {
                        id = R.id.clNoItem;

                        ConstraintLayout clNoItem = (ConstraintLayout) root.findViewById(R.id.clNoItem);

                        if (clNoItem != null) {
                            id = R.id.flClose;

                            // The inflated root itself is the ConstraintLayout stored as the
                            // binding's root.
                            ConstraintLayout cslRoot = (ConstraintLayout) root;

                            FrameLayout flClose = (FrameLayout) root.findViewById(R.id.flClose);

                            if (flClose != null) {
                                id = R.id.header;

                                ConstraintLayout header = (ConstraintLayout) root.findViewById(R.id.header);

                                if (header != null) {
                                    id = R.id.progressToggle;

                                    LinearProgressIndicator progressToggle = (LinearProgressIndicator) root.findViewById(R.id.progressToggle);

                                    if (progressToggle != null) {
                                        id = R.id.rvAllVideo;

                                        RecyclerView rvAllVideo = (RecyclerView) root.findViewById(R.id.rvAllVideo);

                                        if (rvAllVideo != null) {
                                            id = R.id.tvAll;

                                            MaterialTextView tvAll = (MaterialTextView) root.findViewById(R.id.tvAll);

                                            if (tvAll != null) {
                                                id = R.id.tvNoItem;

                                                MaterialTextView tvNoItem = (MaterialTextView) root.findViewById(R.id.tvNoItem);

                                                if (tvNoItem != null) {
                                                    id = R.id.tvTitle;

                                                    MaterialTextView tvTitle = (MaterialTextView) root.findViewById(R.id.tvTitle);

                                                    if (tvTitle != null) {
                                                        id = R.id.viewTop;

                                                        View viewTop = root.findViewById(R.id.viewTop);

                                                        if (viewTop != null) {
                                                            this.binding = new LibraryBottomSheetBinding(
                                                                    cslRoot,
                                                                    btnCancel,
                                                                    btnClose,
                                                                    btnDone,
                                                                    clLoading,
                                                                    clNoItem,
                                                                    progressToggle,
                                                                    rvAllVideo,
                                                                    tvAll,
                                                                    tvTitle,
                                                                    viewTop
                                                            );

                                                            // Both texts depend on isBookmarkEnabled, matching
                                                            // which list is observed further down.
                                                            tvTitle.setText(
                                                                    getString(isBookmarkEnabled() ? R.string.add_bookmark_to_private : R.string.add_to_private)
                                                            );

                                                            LibraryBottomSheetBinding bind =
                                                                    this.binding;

                                                            Intrinsics.checkNotNull(bind);

                                                            bind.tvAll.setText(
                                                                    getString(isBookmarkEnabled() ? R.string.all_bookmark : R.string.all_video)
                                                            );

                                                            LibraryBottomSheetBinding bind1 =
                                                                    this.binding;

                                                            Intrinsics.checkNotNull(bind1);

                                                            BottomSheetClickListener bottomSheetClickListener =
                                                                    new BottomSheetClickListener(this, 0);

                                                            // BottomSheetClickListener is built with a different
                                                            // int for the cancel button and for viewTop, so the
                                                            // same class serves both.
                                                            bind1.btnCancel.setOnClickListener(bottomSheetClickListener);

                                                            LibraryBottomSheetBinding bind2 =
                                                                    this.binding;

                                                            Intrinsics.checkNotNull(bind2);

                                                            ActionClickListener actionClickListener =
                                                                    new ActionClickListener(10, this);

                                                            bind2.btnDone.setOnClickListener(actionClickListener);

                                                            LibraryBottomSheetBinding bind3 =
                                                                    this.binding;

                                                            Intrinsics.checkNotNull(bind3);

                                                            DismissClickListener dismissClickListener =
                                                                    new DismissClickListener(11, this);

                                                            bind3.btnClose.setOnClickListener(dismissClickListener);

                                                            LibraryBottomSheetBinding bind4 =
                                                                    this.binding;

                                                            Intrinsics.checkNotNull(bind4);

                                                            BottomSheetClickListener topClickListener =
                                                                    new BottomSheetClickListener(this, 1);

                                                            bind4.viewTop.setOnClickListener(topClickListener);

                                                            LibraryBottomSheetBinding bind5 =
                                                                    this.binding;

                                                            Intrinsics.checkNotNull(bind5);

                                                            GridSpacingDecoration decoration =
                                                                    (GridSpacingDecoration) this.spacingDecoration.getValue();

                                                            RecyclerView videoList = bind5.rvAllVideo;

                                                            // Each onCreateView creates a new RecyclerView, so
                                                            // the shared decoration is added once per
                                                            // RecyclerView.
                                                            videoList.addItemDecoration(decoration);

                                                            this.requireContext();

                                                            // Three spans per row.
                                                            videoList.setLayoutManager(new GridLayoutManager(this.requireContext(), 3));
                                                            // Reusing the fragment-scoped adapter means a
                                                            // recreated view shows the previous list
                                                            // immediately, before the observer emits again.
                                                            videoList.setAdapter((PostGridAdapter) this.adapter.getValue());
                                                            // The loading LiveData drives progressToggle through
                                                            // LoadingVisibilityListener: VISIBLE while true,
                                                            // INVISIBLE otherwise.
                                                            LiveData loading = ((DownloadViewModel) this.downloadViewModel.getValue()).loading;
                                                            LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();

                                                            LoadingVisibilityListener loadingVisibilityListener =
                                                                    new LoadingVisibilityListener(this);
                                                            LiveDataObserverWrapper loadingVisibilityObserver =
                                                                    new LiveDataObserverWrapper(loadingVisibilityListener);

                                                            // Bound to the view lifecycle owner, so the observer
                                                            // is removed in onDestroyView's lifecycle and never
                                                            // sees a null binding.
                                                            loading.observe(lifecycleOwner, loadingVisibilityObserver);

                                                            boolean bookmark = this.isBookmarkEnabled();
                                                            ViewModelLazy listViewModel = this.libraryViewModel;
                                                            LiveData posts;
                                                            LifecycleOwner owner;
                                                            LiveDataObserverWrapper observer;

                                                            // true selects the DAO's observeActive stream and
                                                            // false its observeCompleted stream. Both end in
                                                            // updateList, so the two branches differ only in
                                                            // their data source.
                                                            if (bookmark) {
                                                                posts = ((LibraryViewModel) listViewModel.getValue()).repository.dao.observeActive();
                                                                owner = this.getViewLifecycleOwner();
                                                                observer = new LiveDataObserverWrapper(new BookmarkListListener(this));
                                                            } else {
                                                                posts = ((LibraryViewModel) listViewModel.getValue()).repository.dao.observeCompleted();
                                                                owner = this.getViewLifecycleOwner();
                                                                observer = new LiveDataObserverWrapper(new PrivateListListener(this));
                                                            }

                                                            // Once the owner is started, LiveData delivers its
                                                            // latest value, if it holds one, so the grid and
                                                            // loading view update without a separate load call.
                                                            posts.observe(owner, observer);

                                                            LibraryBottomSheetBinding bind6 =
                                                                    this.binding;

                                                            Intrinsics.checkNotNull(bind6);

                                                            ConstraintLayout bindingRoot = bind6.root;
                                                            // bindingRoot is the view handed to the dialog as
                                                            // this fragment's content.
                                                            Intrinsics.checkNotNullExpressionValue(bindingRoot, "binding.root");
                                                            return bindingRoot;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. getResourceName turns the
        // recorded id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super so the old view hierarchy is not held after destruction. Any later
        // binding access through checkNotNull throws.
        this.binding = null;
        super.onDestroyView();
    }

    // Lets the sheet's container take the full height.
    @Override
    public final void onStart() {
        // Runs after super.onStart, when the view is inside the dialog's container. If the parent
        // is missing or not a ViewGroup, the method returns without changes.
        super.onStart();
        ViewParent parent =
                requireView().getParent();

        ViewGroup sheetContainer;
        if (parent instanceof ViewGroup) {
            sheetContainer = (ViewGroup) parent;
        } else {
            sheetContainer = null;
        }

        if (sheetContainer == null)
            return;

        ViewGroup.LayoutParams params =
                sheetContainer.getLayoutParams();

        // Sets the height field of the container's existing LayoutParams object to MATCH_PARENT.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Supplies the activity's ViewModelStore for the DownloadViewModel lazy. requireActivity
     * throws if the fragment is detached when the lazy is first read.
     */
    public static final class ParentViewModelStoreProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public ParentViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelStore store = this.fragment.requireActivity().getViewModelStore();

            Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");

            return store;
        }
    }

    /**
     * Supplies the activity's default creation extras, matching the activity-scoped store used for
     * the same view model.
     */
    public static final class ParentViewModelExtrasProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public ParentViewModelExtrasProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Supplies the activity's ViewModelStore for the LibraryViewModel lazy, so the instance is
     * shared with other fragments of that activity.
     */
    public static final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public ActivityViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelStore store = this.fragment.requireActivity().getViewModelStore();

            Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");

            return store;
        }
    }

    /**
     * Default creation extras of the activity, paired with the activity store above.
     */
    public static final class ActivityViewModelExtrasProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public ActivityViewModelExtrasProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Adapts a Kotlin Function1 to a LiveData Observer. Every onChanged value is forwarded
     * unchanged to the wrapped function.
     */
    public static final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
        public final Function1 function;

        public LiveDataObserverWrapper(Function1 function) {
            this.function = function;
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            Function1 delegate;

            boolean z;

            // Only objects that are both Observer and FunctionAdapter can be equal, and then only
            // when their delegates are equal. Two wrappers around the same function therefore
            // compare equal.
            if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                delegate = (Function1) ((FunctionAdapter) obj).getFunctionDelegate();
                z = Intrinsics.areEqual(this.function, delegate);
            } else {
                z = false;
            }

            return z;
        }

        @Override
        public final int hashCode() {
            // Kept consistent with equals by hashing the same delegate.
            return this.function.hashCode();
        }
    }

    /**
     * Stateless singleton that hands DownloadViewModel.FACTORY to the view model lazy.
     */
    public static final class DownloadViewModelFactoryProvider extends Lambda implements Function0 {
        public static final LibraryBottomSheet.DownloadViewModelFactoryProvider INSTANCE = new LibraryBottomSheet.DownloadViewModelFactoryProvider();

        public DownloadViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return DownloadViewModel.FACTORY;
        }
    }

    /**
     * Stateless singleton that hands LibraryViewModel.FACTORY to the view model lazy.
     */
    public static final class LibraryViewModelFactoryProvider extends Lambda implements Function0 {
        public static final LibraryBottomSheet.LibraryViewModelFactoryProvider INSTANCE = new LibraryBottomSheet.LibraryViewModelFactoryProvider();

        public LibraryViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return LibraryViewModel.FACTORY;
        }
    }
}
