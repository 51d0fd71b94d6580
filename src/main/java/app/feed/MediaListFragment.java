/*
 * Abstract list screen that inflates a vertical RecyclerView, lets subclasses fill it through
 * setupList, and sends item actions to the player, the bookmark dialog, link opening, a download
 * gated on storage permission, or a share chooser. The two view models are resolved lazily from
 * the host activity's ViewModelStore. The permission launcher and both listeners are built in the
 * constructor, before the fragment is created, as the Activity Result API requires. Opening the
 * player first offers an OpenItemAction to DownloadViewModel.showInterstitialAd, and the player is
 * opened directly only when that call returns false.
 */
package app.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import kotlin.Lazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.DownloadViewModel;
import app.home.PostListener;
import app.home.PostMenuListener;
import app.home.TweetListAdapter;
import app.media.Post;
import app.ui2.MediaActionsKt;
import app.ui2.PermissionDialogsKt;

import databinding.ListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

/**
 * Base list screen. Subclasses fill the list in setupList. The binding is usable only between
 * onCreateView and onDestroyView.
 */
public abstract class MediaListFragment extends Fragment {
    public static final int DEFAULT_INDEX;
    public final boolean isPrivate;
    public final Lazy downloadViewModel;
    public final Lazy libraryViewModel;
    /**
     * Requests one runtime permission. onPostPreview hands it to requestStoragePermission.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * Used for item taps. Its secondary action passes false to showBookmarkActionDialog.
     */
    public final ItemClickListener itemClickListener;
    /**
     * Used for item menus. It passes true to showBookmarkActionDialog and also handles save,
     * preview and retry.
     */
    public final ItemActionListener itemActionListener;
    /**
     * Null outside the span from onCreateView to onDestroyView.
     */
    public ListBinding binding;
    public TweetListAdapter adapter;

    static {
        DEFAULT_INDEX = 0;
    }

    public MediaListFragment() {
        // The no-argument constructor gives a non-private list.
        this(false);
    }

    /**
     * isPrivate is fixed per instance and forwarded unchanged to every player and post
     * opening.
     */
    public MediaListFragment(boolean isPrivate) {
        this.isPrivate = isPrivate;

        // A shared provider that only returns DownloadViewModel.FACTORY. It is called when the
        // lazy value is first resolved.
        DownloadViewModelFactoryProvider downloadFactory = DownloadViewModelFactoryProvider.instance;
        // The view model is created lazily from these providers. downloadViewModel.getValue() resolves
        // it on first use.
        downloadViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(DownloadViewModel.class),
                new ActivityStoreProvider(this),
                new ActivityExtrasProvider(this),
                downloadFactory);

        LibraryViewModelFactoryProvider libraryFactory = LibraryViewModelFactoryProvider.instance;
        // FragmentStoreProvider and FragmentExtrasProvider run the same calls as the Activity
        // ones, so both view models resolve from the same requireActivity() store and creation extras.
        libraryViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(LibraryViewModel.class),
                new FragmentStoreProvider(this),
                new FragmentExtrasProvider(this),
                libraryFactory);

        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        // Registered in the constructor because registering after the fragment is created is
        // rejected.
        resultLauncher = registerForActivityResult(
                contract,
                new g4.IgnoredPermissionCallback(25));
        itemClickListener = new ItemClickListener(this);
        itemActionListener = new ItemActionListener(this);
    }

    /**
     * A Function0 whose invoke returns DownloadViewModel.FACTORY.
     */
    public static final class DownloadViewModelFactoryProvider extends Lambda implements Function0 {
        public static final DownloadViewModelFactoryProvider instance = new DownloadViewModelFactoryProvider();

        public DownloadViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return DownloadViewModel.FACTORY;
        }
    }

    public static final class ActivityStoreProvider extends Lambda implements Function0 {
        public final Fragment fragment;
        public ActivityStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
        @Override
        public final Object invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // the view models can only resolve while it is attached.
            ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
            return store;
        }
    }

    public static final class ActivityExtrasProvider extends Lambda implements Function0 {
        public final Fragment fragment;
        public ActivityExtrasProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
        @Override
        public final Object invoke() {
            // Supplies the activity's default creation extras to the factory.
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    public static final class LibraryViewModelFactoryProvider extends Lambda implements Function0 {
        public static final LibraryViewModelFactoryProvider instance = new LibraryViewModelFactoryProvider();

        public LibraryViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Returns LibraryViewModel.FACTORY, which the libraryViewModel lazy uses to build its
            // instance.
            return LibraryViewModel.FACTORY;
        }
    }

    public static final class FragmentStoreProvider extends Lambda implements Function0 {
        public final Fragment fragment;
        public FragmentStoreProvider(Fragment fragment) {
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

    public static final class FragmentExtrasProvider extends Lambda implements Function0 {
        public final Fragment fragment;
        public FragmentExtrasProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Replaces any earlier binding. onDestroyView sets it back to null.
        binding = ListBinding.inflate(inflater, container);
        ListBinding binding = this.binding;
        RecyclerView list = binding.recyclerView;
        // Vertical and not reversed, so the first item is at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        // Runs after the layout manager is set and while binding is non-null, so subclasses can
        // use binding.recyclerView here.
        setupList();
        binding = this.binding;
        // Fails here if onDestroyView has already cleared the binding.
        Intrinsics.checkNotNull(binding);
        RecyclerView root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    // Drops the binding once the view is destroyed.
    @Override
    public final void onDestroyView() {
        // Cleared before super.onDestroyView so that the views are not held past their lifetime.
        binding = null;
        super.onDestroyView();
    }

    public abstract void setupList();

    public static final class ItemClickListener implements PostListener {
        public final MediaListFragment fragment;
        public ItemClickListener(MediaListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onPostPrimaryAction(Post post) {
            MediaListFragment fragment = this.fragment;
            // A true result means the ad path has taken the OpenItemAction and will open the
            // player itself. Returning here stops the player from opening twice.
            if (((DownloadViewModel) fragment.downloadViewModel.getValue()).showInterstitialAd(new OpenItemAction(fragment, post.id))) {
                return;
            }
            // Same arguments as OpenItemAction: the constant true and this fragment's isPrivate.
            MediaActionsKt.openPlayer(this.fragment.requireActivity(), post.id, true, fragment.isPrivate);
        }

        @Override
        public final void onPostSecondaryAction(Post post) {
            MediaListFragment fragment = this.fragment;
            FragmentActivity hostActivity = fragment.getActivity();
            MainActivity activity;
            // getActivity can return null when the fragment is detached. instanceof is false for
            // null, so a detached fragment or a different host activity does nothing.
            if (hostActivity instanceof MainActivity) {
                activity = (MainActivity) hostActivity;
            } else {
                activity = null;
            }
            if (activity != null) {
                activity.showBookmarkActionDialog(post.id, false, fragment.isPrivate);
            }
        }
    }

    public static final class ItemActionListener implements PostMenuListener {
        public ItemActionListener(MediaListFragment fragment) {
            this.fragment = fragment;
        }
        public final MediaListFragment fragment;

        @Override
        public final void onPostPrimaryAction(Post post) {
            MediaListFragment fragment = this.fragment;
            // Same ad-first path as ItemClickListener.onPostPrimaryAction.
            if (((DownloadViewModel) fragment.downloadViewModel.getValue()).showInterstitialAd(new OpenItemAction(fragment, post.id))) {
                return;
            }
            MediaActionsKt.openPlayer(this.fragment.requireActivity(), post.id, true, fragment.isPrivate);
        }

        @Override
        public final void onPostSecondaryAction(Post post) {
            MediaListFragment fragment = this.fragment;
            FragmentActivity hostActivity = fragment.getActivity();
            MainActivity activity;
            if (hostActivity instanceof MainActivity) {
                activity = (MainActivity) hostActivity;
            } else {
                activity = null;
            }
            if (activity != null) {
                // Differs from ItemClickListener only in passing true as the second argument.
                activity.showBookmarkActionDialog(post.id, true, fragment.isPrivate);
            }
        }

        @Override
        public final void onPostSave(Post post) {
            // Hands the whole Post to openLink, not just its id.
            MediaActionsKt.openLink(this.fragment.requireActivity(), post);
        }

        @Override
        public final void onPostPreview(Post post) {
            MediaListFragment fragment = this.fragment;
            // The AddToQueueAction is passed as the action to run. When it runs, it queues the
            // post through DownloadViewModel.downloadBookmark.
            PermissionDialogsKt.requestStoragePermission(
                    fragment,
                    fragment.resultLauncher,
                    new AddToQueueAction(fragment, post));
        }

        @Override
        public final void onPostRetry(Post post) {
            FragmentActivity activity = this.fragment.requireActivity();
            // The post's tweet field becomes the shared text. For example, "abc" is sent as
            // "\nabc".
            String message = post.tweet;
            // Throws NullPointerException if tweet is null. This happens before the try block, so
            // the exception propagates.
            Intrinsics.checkNotNullParameter(message, "link");
            // Any exception from building the intent or starting the chooser is caught and
            // dropped, so a missing share target does not crash the screen.
            try {
                // A finishing activity starts no chooser.
                if (!activity.isFinishing()) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", "\n".concat(message));
                    intent.setType("text/plain");
                    activity.startActivity(Intent.createChooser(
                            intent,
                            activity.getResources().getString(R.string.send_to)));
                }
            } catch (Exception e) {
            }
        }

        public static final class AddToQueueAction extends Lambda implements Function0 {
            public final MediaListFragment fragment;

            public final Post post;

            /**
             * Resolves the download view model on first use and queues the stored post.
             */
            @Override
            public final Object invoke() {
                ((DownloadViewModel) fragment.downloadViewModel.getValue()).downloadBookmark(post);
                return Unit.INSTANCE;
            }

            public AddToQueueAction(MediaListFragment fragment, Post post) {
                super(0);
                this.fragment = fragment;
                this.post = post;
            }
        }
    }
}
