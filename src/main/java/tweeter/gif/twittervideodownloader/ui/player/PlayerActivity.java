/*
 * Shows a swipeable pager of posts backed by a single ExoPlayer, loading the post named in the
 * intent extras through a PlayerViewModel. onCreate binds the layout, starts the post load, wires
 * the pager adapter, the page-change listener and the LiveData observers, and installs back
 * handling. The player is built and released around visibility: from onStart to onStop above API
 * 23, and from onResume to onPause at or below it. The view model keeps the playback position
 * across releases and is told whether a player is active. The activity listens to its own player,
 * and when playback is ready it hides the current page's loading view.
 */
package tweeter.gif.twittervideodownloader.ui.player;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.HomeBinding;

import playback.ErrorObserver;
import playback.ItemObserver;
import playback.LoadPostCoroutine;
import playback.PageChangeListener;
import playback.PlayerViewModel;
import playback.SetPlayerActiveCoroutine;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import j2.SystemBarsInsetsListener;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.android.exoplayer2.DeviceInfo;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.PlaybackParameters;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Tracks;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import tweeter.gif.twittervideodownloader.R;

public final class PlayerActivity extends AppCompatActivity
        implements Player.Listener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until initPlayer runs and null again after releasePlayer, so any code that reads it
     * must check for null.
     */
    public ExoPlayer player;
    /**
     * Resolves the PlayerViewModel from this activity's store on first access, so the same
     * instance is returned across configuration changes.
     */
    public final ViewModelLazy viewModel;

    /**
     * These lazies read the intent only on first access, because the intent is not yet attached
     * while the constructor runs. Each falls back to -1 or false when its extra is absent.
     */
    public final Lazy argId;
    public final Lazy isBookmark;
    public final Lazy isPrivate;

    /**
     * Registered in onCreate with this activity as lifecycle owner, so the dispatcher drops it
     * when the activity is destroyed.
     */
    public final OnBackPressedCallback backCallback;

    /**
     * Assigned in onCreate once every required view is found; each reader throws if it is still
     * unset.
     */
    public HomeBinding binding;

    /**
     * Built on first use from the bookmark flag and a link listener for this activity, so the
     * intent must be available by then.
     */
    public final Lazy adapter;

    public PlayerActivity() {
        ViewModelFactorySupplier factory = ViewModelFactorySupplier.INSTANCE;

        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(
                        PlayerViewModel.class), new ViewModelStoreSupplier(this), factory,
                new CreationExtrasSupplier(this));

        Function0 argIdProvider = new Function0() {
            public final Object invoke() {
                // The -1 sentinel tells onCreate that no post id was passed, and in that case no
                // load is started.
                return getIntent().getLongExtra("arg_id", -1L);
            }
        };
        this.argId = LazyKt.lazy(argIdProvider);

        Function0 bookmarkProvider = new Function0() {
            public final Object invoke() {
                return getIntent().getBooleanExtra("is_bookmark", false);
            }
        };
        this.isBookmark = LazyKt.lazy(bookmarkProvider);

        Function0 privateProvider = new Function0() {
            public final Object invoke() {
                return getIntent().getBooleanExtra("is_private", false);
            }
        };
        this.isPrivate = LazyKt.lazy(privateProvider);

        // With two back-stack entries, a press pops one and leaves the activity open; with none,
        // it finishes the activity.
        this.backCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                PlayerActivity activity = PlayerActivity.this;
                int size = activity.getSupportFragmentManager().getBackStackEntryCount();
                if (size > 0) {
                    activity.getSupportFragmentManager().popBackStack();
                    return;
                }
                activity.finish();
            }
        };

        Function0 adapterProvider = new Function0() {
            public final Object invoke() {
                // Reading isBookmark here forces that lazy first, so the adapter gets the flag
                // from the intent.
                return new PlayerPagerAdapter((Boolean) isBookmark.getValue(),
                        new PlayerLinkListener(PlayerActivity.this));
            }
        };
        this.adapter = LazyKt.lazy(adapterProvider);
    }

    /**
     * The first call creates the view model through the factory and the creation extras, or
     * returns the one already in the store.
     */
    public final PlayerViewModel getViewModel() {
        return (PlayerViewModel) this.viewModel.getValue();
    }

    public final PlayerPagerAdapter getPagerAdapter() {
        return (PlayerPagerAdapter) this.adapter.getValue();
    }

    /**
     * Hands ViewModelLazy this activity's store, and throws at once if the platform returns null.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreSupplier(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Hands ViewModelLazy the activity's default creation extras.
     */
    public static final class CreationExtrasSupplier extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public CreationExtrasSupplier(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Stateless, so one shared instance supplies PlayerViewModel.FACTORY to every activity.
     */
    public static final class ViewModelFactorySupplier extends Lambda implements Function0 {
        public static final ViewModelFactorySupplier INSTANCE = new ViewModelFactorySupplier();

        public ViewModelFactorySupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return PlayerViewModel.FACTORY;
        }
    }

    /**
     * The binding is assigned before any later step, and each of those steps reads it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each lookup stores its id first, so when a view is missing the walk stops with id naming
        // that view. For example, a missing toolbar leaves id at R.id.toolbar for the exception
        // below.
        View view = getLayoutInflater().inflate(R.layout.activity_player, null, false);
        int id = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(id);
        if (appBarLayout != null) {
            id = R.id.flLoading;
            FrameLayout flLoading = (FrameLayout) view.findViewById(id);
            if (flLoading != null) {
                id = R.id.progressCircular;
                CircularProgressIndicator progressCircular = (CircularProgressIndicator) view.findViewById(id);
                if (progressCircular != null) {
                    // The inflated root is itself the coordinator, so it needs no lookup and is
                    // the view set as content.
                    CoordinatorLayout coordinator = (CoordinatorLayout) view;
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(id);
                    if (toolbar != null) {
                        id = R.id.vpPlayer;
                        ViewPager2 vpPlayer = (ViewPager2) view.findViewById(id);
                        if (vpPlayer != null) {
                            HomeBinding newBinding = new HomeBinding(appBarLayout, flLoading, coordinator,
                                    toolbar, vpPlayer);
                            this.binding = newBinding;
                            this.setContentView(coordinator);

                            PlayerViewModel viewModel = this.getViewModel();
                            long postId = ((Number) this.argId.getValue()).longValue();
                            boolean bookmark = (Boolean) this.isBookmark.getValue();
                            boolean privatePost = (Boolean) this.isPrivate.getValue();

                            // Only a real id from the intent starts a load; with -1, nothing is
                            // loaded here.
                            if (postId != -1L) {
                                // Runs in the view model's scope, so the load continues across
                                // configuration changes and is cancelled when the view model is
                                // cleared.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new LoadPostCoroutine(bookmark,
                                                privatePost, viewModel, postId, null));
                            }

                            HomeBinding insetsBinding = this.binding;
                            // binding was assigned above, so this check and the later unset checks
                            // pass; a null here would throw UninitializedPropertyAccessException.
                            if (insetsBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                // Applies system bar insets to the pager through
                                // SystemBarsInsetsListener.
                                SystemBarsInsetsListener insetsListener = new SystemBarsInsetsListener(26);
                                ViewCompat
                                        .setOnApplyWindowInsetsListener(insetsBinding.viewPager, insetsListener);
                                HomeBinding pagerBinding = this.binding;
                                if (pagerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    PlayerPagerAdapter pagerAdapter = this.getPagerAdapter();
                                    ViewPager2 viewPager = pagerBinding.viewPager;
                                    viewPager.setAdapter(pagerAdapter);

                                    PageChangeListener pageChangeListener = new PageChangeListener(this);
                                    viewPager.registerOnPageChangeCallback(pageChangeListener);

                                    HomeBinding toolbarBinding = this.binding;
                                    if (toolbarBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } else {
                                        // Makes the layout's toolbar the action bar, which routes
                                        // its home button to onOptionsItemSelected.
                                        this.setSupportActionBar(toolbarBinding.toolbar);

                                        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
                                        if (actionBar != null) {
                                            // Hides the toolbar's title.
                                            actionBar.setDisplayShowTitleEnabled(false);
                                        }

                                        PlayerViewModel itemsViewModel = this.getViewModel();
                                        FunctionObserver itemsObserver =
                                                new FunctionObserver(
                                                        new ItemObserver(this));
                                        // Observed with this activity as lifecycle owner, so
                                        // updates arrive only while it is started and stop when it
                                        // is destroyed.
                                        itemsViewModel.items
                                                .observe(this, itemsObserver);

                                        PlayerViewModel errorsViewModel = this.getViewModel();
                                        FunctionObserver errorsObserver =
                                                new FunctionObserver(
                                                        new ErrorObserver(this));
                                        // Errors are observed the same way and handled by
                                        // ErrorObserver.
                                        errorsViewModel.errors
                                                .observe(this, errorsObserver);

                                        OnBackPressedCallback callback = this.backCallback;
                                        getOnBackPressedDispatcher().addCallback(this, callback);
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the message names the resource of the missing
        // view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // The toolbar's home button closes the player, but the item still goes to super, and
        // super's result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from onStart or onResume depending on API level. It creates a fresh player, restores
     * the saved position, listens to the player with this activity, and marks the view model's
     * player active.
     */
    public final void initPlayer() {
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);

        ExoPlayer player = playerBuilder.build();
        // Loops the current item without end, so a clip restarts when it finishes.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);

        // startPosition is written by releasePlayer, so a player rebuilt after onStop resumes
        // where the last one stopped. For example, a player released at 4200 ms gives a new player
        // that seeks to 4200.
        player.seekTo(this.getViewModel().startPosition);
        player.addListener(this);
        // Stored so that releasePlayer can save its position and free it.
        this.player = player;

        PlayerViewModel viewModel = this.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SetPlayerActiveCoroutine(viewModel, true, null));
    }

    /**
     * Saves the position, detaches and releases the current player, clears the field and marks the
     * view model's player inactive. With no player, only the last two steps run.
     */
    public final void releasePlayer() {
        ExoPlayer player = this.player;
        if (player != null) {
            // Remember the playback position before the player is released
            PlayerViewModel viewModel = this.getViewModel();
            viewModel.startPosition = player.getCurrentPosition();

            player.removeListener(this);
            Integer.toHexString(System.identityHashCode(player));
            player.release();
        }

        // Cleared so that onResume sees null and builds a new player if onStart did not.
        this.player = null;

        PlayerViewModel releasedViewModel = this.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(releasedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SetPlayerActiveCoroutine(releasedViewModel, false, null));
    }

    /**
     * Of the Player.Listener callbacks, only onPlaybackStateChanged does anything; the rest are
     * empty.
     */
    @Override
    public void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    /**
     * Only STATE_READY is acted on: the current page's loading view is hidden, and its thumbnail
     * too for bookmarks. With no current holder, nothing happens.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_READY:
                PlayerPagerAdapter adapter = getPagerAdapter();
                PlayerPagerAdapter.PlayerHolder holder = adapter.currentHolder;
                if (holder != null) {
                    holder.loadingView.setVisibility(View.GONE);

                    // Non-bookmark pages keep their thumbnail visible after playback is ready.
                    if (adapter.isBookmark) {
                        holder.thumbnailView.setVisibility(View.GONE);
                    }
                }
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    @Override
    public void onCues(com.google.android.exoplayer2.text.CueGroup cueGroup) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {

    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {

    }

    @Override
    public void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {

    }

    @Override
    public void onEvents(Player player, Player.Events events) {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    @Override
    public void onCues(List cues) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    /**
     * Above API 23 the player lives from onStart to onStop, so it keeps playing while visible in
     * multi-window even when paused. At API 23 and below it lives from onResume to onPause.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initPlayer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Also rebuilds above API 23 when player is null. For example, on API 30 onStart has
        // already built the player, so this step is skipped.
        if (Util.SDK_INT <= 23 || this.player == null) {
            initPlayer();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Mirrors onResume: at or below API 23, the player is freed as soon as the activity
        // pauses.
        if (Util.SDK_INT <= 23) {
            this.releasePlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Mirrors onStart: above API 23, the player is freed only when the activity is no longer
        // visible.
        if (Util.SDK_INT > 23) {
            this.releasePlayer();
        }
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer. Equality and hashing follow the wrapped
     * function, so two wrappers around the same function are equal.
     */
    public static final class FunctionObserver implements Observer,
            FunctionAdapter {
        public final Function1 function;

        public FunctionObserver(Function1 block) {
            this.function = block;
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object value) {
            // Each LiveData value is passed straight to the function, and the function's return
            // value is discarded.
            this.function.invoke(value);
        }

        @Override
        public final boolean equals(Object other) {
            boolean equal;
            // Any other observer type, or null, compares unequal.
            if (other instanceof Observer &&
                    other instanceof FunctionAdapter) {

                Function<?> delegate = ((FunctionAdapter) other).getFunctionDelegate();
                equal = Intrinsics.areEqual(function, delegate);
            } else {
                equal = false;
            }

            return equal;
        }

        @Override
        public final int hashCode() {
            // Matches equals, which compares the wrapped functions.
            return this.function.hashCode();
        }
    }
}
