/*
 * Fragment that hosts a ViewPager2 of library pages, with a toolbar and bottom navigation, around
 * the activity-scoped LibraryViewModel. LibraryFragmentFactory fills its flags into the arguments
 * before returning the instance, and the lazy fields read them only on first use. onCreateView
 * finds the required views and records the private flag in the view model's state. It then
 * configures the toolbar menu and pager and observes the view model's privateUpdates and
 * bookmarkUpdates for the view's lifetime. binding is set there and cleared in onDestroyView, so
 * any code reaching it must run while the view exists.
 */
package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.binding.PostActionsBinding;
import clicks.DismissClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import menu.ToolbarMenuListener;
import navigation.NavItemSelectedListener;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import tweeter.gif.twittervideodownloader.R;

/**
 * Screen with a non-swipeable pager and bottom navigation, set up by the "is_private" and
 * "is_bookmark" arguments. It shares an activity-scoped LibraryViewModel.
 */
public final class LibraryFragment extends Fragment {
    public static final int DEFAULT_FLAGS;
    /**
     * Read from "is_private" on first access. A missing bundle or key gives false, and the cached
     * value is reused afterwards.
     */
    public final Lazy isPrivate;
    /**
     * Read from "is_bookmark" the same way and cached after the first access.
     */
    public final Lazy isBookmark;
    /**
     * Non-null only between a successful onCreateView and onDestroyView.
     */
    public PostActionsBinding binding;
    /**
     * Resolved from the activity's ViewModelStore, so it is the same LibraryViewModel instance
     * that other fragments of the activity obtain with this class and factory.
     */
    public final ViewModelLazy viewModel;

    static {
        DEFAULT_FLAGS = 0;
        new LibraryFragmentFactory();
    }

    /**
     * Nothing here reads arguments or the activity. The factory calls setArguments only after this
     * constructor returns, and requireActivity would fail before attachment.
     */
    public LibraryFragment() {
        final class PrivateArgSupplier extends Lambda implements Function0 {
            public PrivateArgSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Bundle arguments = LibraryFragment.this.getArguments();
                // Bundle.getBoolean returns false for an absent key, so both "no arguments" and
                // "key not set" mean false.
                return arguments != null ? arguments.getBoolean("is_private") : false;
            }
        }

        PrivateArgSupplier privateArgSupplier = new PrivateArgSupplier();

        this.isPrivate = LazyKt.lazy(privateArgSupplier);

        final class BookmarkArgSupplier extends Lambda implements Function0 {
            public BookmarkArgSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Bundle arguments = LibraryFragment.this.getArguments();
                return arguments != null ? arguments.getBoolean("is_bookmark") : false;
            }
        }

        BookmarkArgSupplier bookmarkArgSupplier = new BookmarkArgSupplier();

        this.isBookmark = LazyKt.lazy(bookmarkArgSupplier);

        // Creation is deferred to getViewModel. The store and extras providers call
        // requireActivity, which throws if the fragment is detached at that moment.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LibraryViewModel.class),
                new ActivityViewModelStoreProvider(this), new ActivityViewModelExtrasProvider(this),
                LibraryViewModelFactoryProvider.INSTANCE);
    }

    /**
     * Follows a fixed order: find views, build binding, write the private flag to the view model,
     * then set up toolbar, pager, navigation and observers, and return the root. If any required
     * view is missing, it throws instead of returning.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_library, container, false);

        // Updated before every lookup so the exception names the first view that was not found.
        int missingId = R.id.appBar;

        AppBarLayout appBar = (AppBarLayout) view.findViewById(R.id.appBar);

        if (appBar != null) {
            missingId = R.id.bottomNavigation;

            BottomNavigationView bottomNavigation = (BottomNavigationView) view.findViewById(R.id.bottomNavigation);

            if (bottomNavigation != null) {
                missingId = R.id.progressBar;

                // The root is a ConstraintLayout and is passed to the binding twice, once as root
                // and once as a layout field.
                ConstraintLayout cslRoot = (ConstraintLayout) view;

                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

                if (progressBar != null) {
                    missingId = R.id.toolbar;

                    MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(R.id.toolbar);

                    if (toolbar != null) {
                        missingId = R.id.vpPrivate;

                        ViewPager2 vpPrivate = (ViewPager2) view.findViewById(R.id.vpPrivate);

                        if (vpPrivate != null) {
                            this.binding = new PostActionsBinding(
                                    cslRoot,
                                    appBar,
                                    bottomNavigation,
                                    cslRoot,
                                    progressBar,
                                    toolbar,
                                    vpPrivate
                            );

                            // Writes the flag into the view model's state under "is_private" on
                            // every view creation, so readers of that key see this fragment's
                            // mode.
                            this.getViewModel().state.set("is_private", (Boolean) this.isPrivate.getValue());

                            PostActionsBinding bind =
                                    this.binding;

                            Intrinsics.checkNotNull(bind);

                            MaterialToolbar menuToolbar = (MaterialToolbar) bind.toolbar;

                            MenuItem item =
                                    menuToolbar.getMenu().findItem(R.id.nav_add);

                            // The nav_add item is shown only in private mode and hidden otherwise.
                            item.setVisible((Boolean) this.isPrivate.getValue());

                            PostActionsBinding bind1 =
                                    this.binding;

                            Intrinsics.checkNotNull(bind1);

                            ((MaterialToolbar) bind1.toolbar).setOnMenuItemClickListener(new ToolbarMenuListener(6, this));

                            PostActionsBinding bind2 =
                                    this.binding;

                            Intrinsics.checkNotNull(bind2);

                            ((MaterialToolbar) bind2.toolbar).setNavigationOnClickListener(new DismissClickListener(12, this));

                            PostActionsBinding bind3 =
                                    this.binding;

                            // User swiping is turned off, so the page changes only through code.
                            // The adapter receives the private flag to build its pages.
                            Intrinsics.checkNotNull(bind3);

                            ((ViewPager2) bind3.vpPrivate).setUserInputEnabled(false);
                            ((ViewPager2) bind3.vpPrivate).setAdapter(new LibraryPagerAdapter(this, (Boolean) this.isPrivate.getValue()));

                            PostActionsBinding bind4 =
                                    this.binding;

                            Intrinsics.checkNotNull(bind4);

                            ViewPager2 viewPager2 = (ViewPager2) bind4.vpPrivate;

                            PageChangeCallback pageChangeCallback =
                                    new PageChangeCallback(this);

                            // Added through the pager's
                            // registerOnPageChangeCallback. It is added again on each new view and
                            // never removed here.
                            viewPager2.registerOnPageChangeCallback(pageChangeCallback);
                            // StartPageAction is queued on the pager's message queue, so it runs
                            // after this method returns and the pager is attached.
                            viewPager2.post(new StartPageAction(this));

                            PostActionsBinding bind5 = this.binding;

                            Intrinsics.checkNotNull(bind5);

                            BottomNavigationView bottomNavigationView = (BottomNavigationView) bind5.bottomNavigation;

                            NavItemSelectedListener onItemSelectedListener = new NavItemSelectedListener(16, this);

                            bottomNavigationView.setOnItemSelectedListener(onItemSelectedListener);

                            LiveData privateUpdates =
                                    this.getViewModel().privateUpdates;

                            LifecycleOwner privateOwner =
                                    this.getViewLifecycleOwner();

                            PrivateTabCallback privateTabCallback =
                                    new PrivateTabCallback(this);

                            LiveDataObserverWrapper privateObserver =
                                    new LiveDataObserverWrapper(privateTabCallback);

                            // Both update streams are observed with the view lifecycle owner, so
                            // the callbacks stop when the view is destroyed and never run against
                            // a cleared binding.
                            privateUpdates.observe(privateOwner, privateObserver);

                            LiveData bookmarkUpdates =
                                    this.getViewModel().bookmarkUpdates;

                            LifecycleOwner bookmarkOwner =
                                    this.getViewLifecycleOwner();

                            BookmarkTabCallback bookmarkTabCallback =
                                    new BookmarkTabCallback(this);

                            LiveDataObserverWrapper bookmarkObserver =
                                    new LiveDataObserverWrapper(bookmarkTabCallback);

                            bookmarkUpdates.observe(bookmarkOwner, bookmarkObserver);

                            PostActionsBinding bind6 =
                                    this.binding;

                            Intrinsics.checkNotNull(bind6);

                            ConstraintLayout bindingRoot =
                                    (ConstraintLayout) bind6.root;

                            Intrinsics.checkNotNullExpressionValue(bindingRoot, "binding.root");
                            return bindingRoot;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. The message carries the resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not retained. Later binding
        // reads fail their non-null checks.
        this.binding = null;
        super.onDestroyView();
    }

    /**
     * First call creates or fetches the activity-scoped instance; later calls return the same
     * object.
     */
    public final LibraryViewModel getViewModel() {
        return (LibraryViewModel) this.viewModel.getValue();
    }

    /**
     * Stateless singleton supplying LibraryViewModel.FACTORY to the view model lazy.
     */
    public static final class LibraryViewModelFactoryProvider extends Lambda implements Function0 {
        public static final LibraryFragment.LibraryViewModelFactoryProvider INSTANCE = new LibraryFragment.LibraryViewModelFactoryProvider();

        public LibraryViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return LibraryViewModel.FACTORY;
        }
    }

    /**
     * Returns the activity's ViewModelStore, which scopes the view model to the activity rather
     * than this fragment.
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
     * Activity default creation extras, paired with the activity store.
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
     * Builds fragments with their flags already placed in the argument bundle.
     */
    public static final class LibraryFragmentFactory {
        public LibraryFragmentFactory() {}

        // Bit 0 of flags resets isPrivate and bit 1 resets isBookmark to false.
        public static LibraryFragment newInstance$default(boolean isPrivate, boolean isBookmark, int flags) {
            // Bit 1 clears isPrivate and bit 2 clears isBookmark. For example, flags 1 with true,
            // true gives private false and bookmark true; flags 3 gives false, false; flags 0
            // passes both through.
            boolean privateArg = (flags & 1) != 0 ? false : isPrivate;
            boolean bookmarkArg = (flags & 2) != 0 ? false : isBookmark;

            Bundle bundle = new Bundle();

            bundle.putBoolean("is_private", privateArg);
            bundle.putBoolean("is_bookmark", bookmarkArg);

            LibraryFragment libraryFragment = new LibraryFragment();

            // Set before returning so the lazy fields find the flags when first read.
            libraryFragment.setArguments(bundle);

            return libraryFragment;
        }
    }

    /**
     * Adapts a Kotlin Function1 to a LiveData Observer. onChanged forwards every value unchanged
     * to the wrapped function.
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

            // Equal only to another Observer that is also a FunctionAdapter wrapping an equal
            // function.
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
            // Hashes the delegate to stay consistent with equals.
            return this.function.hashCode();
        }
    }
}
