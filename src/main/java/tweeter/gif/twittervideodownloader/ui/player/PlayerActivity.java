package tweeter.gif.twittervideodownloader.ui.player;

import android.media.AudioTrack;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.q_2;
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

import j2.s_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.b0_2;

import p6.k_2;

import s6.h0_2;
import s6.p_2;

import t4.e0_2;
import t4.g1_2;
import t4.h1_2;
import t4.i1_2;
import t4.j0_2;
import t4.n_2;
import t4.o;
import t4.q0_2;
import t4.r0_2;
import t4.s1_2;
import t4.v1_2;

import ta.h_2;

import tweeter.gif.twittervideodownloader.R;

/**
 * Full-screen media pager that owns one player instance and receives its event callbacks through
 * the implemented listener interface.
 */
public final class PlayerActivity extends AppCompatActivity
        implements i1_2.c_2 {

    public static final int DEFAULT_VALUE = 0;
    public e0_2 player;
    public final ViewModelLazy viewModel;

    /**
     * These three values are read lazily from the launch intent on first access, not at
     * construction, because the intent is not available yet while the constructor runs.
     */
    public final h_2 argId;
    public final h_2 isBookmark;
    public final h_2 isPrivate;

    public final OnBackPressedCallback backCallback;

    public HomeBinding binding;

    public final h_2 adapter;

    public PlayerActivity() {
        ViewModelInitializer factory = ViewModelInitializer.INSTANCE;

        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(
                        PlayerViewModel.class), new ViewModelStoreSupplier(this), factory,
                new FactorySupplier(this));

        Function0 providerOne = new Function0() {
            public final Object invoke() {
                // -1 means no post id was passed; onCreate skips loading in that case.
                return getIntent().getLongExtra("arg_id", -1L);
            }
        };
        this.argId = new h_2(providerOne);

        Function0 provider = new Function0() {
            public final Object invoke() {
                return getIntent().getBooleanExtra("is_bookmark", false);
            }
        };
        this.isBookmark = new h_2(provider);

        Function0 providerTwo = new Function0() {
            public final Object invoke() {
                return getIntent().getBooleanExtra("is_private", false);
            }
        };
        this.isPrivate = new h_2(providerTwo);

        // Back first pops the fragment back stack if it has entries and finishes the activity only
        // when it is empty.
        this.backCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                PlayerActivity activity = PlayerActivity.this;
                ArrayList<androidx.fragment.app.a_2> list = activity.C0().d;
                int size = (list != null) ? list.size() : 0;
                if (size > 0) {
                    activity.C0().Q();
                    return;
                }
                activity.finish();
            }
        };

        // The pager adapter is also lazy, so the bookmark flag is read from the intent only once
        // it is first needed.
        Function0 providerThree = new Function0() {
            public final Object invoke() {
                return new PlayerFragment((Boolean) isBookmark.getValue(),
                        new PlayerLinkListener(PlayerActivity.this));
            }
        };
        this.adapter = new h_2(providerThree);
    }

    public final PlayerViewModel getViewModel() {
        return (PlayerViewModel) this.viewModel.getValue();
    }

    public final PlayerFragment getPagerAdapter() {
        return (PlayerFragment) this.adapter.getValue();
    }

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

    public static final class FactorySupplier extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public FactorySupplier(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return this.activity.J();
        }
    }

    public static final class ViewModelInitializer extends Lambda implements Function0 {
        public static final ViewModelInitializer INSTANCE = new ViewModelInitializer();

        public ViewModelInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return PlayerViewModel.FACTORY;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each required child view is looked up in turn; id always holds the last one tried, so a
        // missing view is named in the exception below.
        View view = getLayoutInflater().inflate(R.layout.activity_player, null, false);
        int id = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) q_2.A(view, id);
        if (appBarLayout != null) {
            id = R.id.flLoading;
            FrameLayout fl = (FrameLayout) q_2.A(view, id);
            if (fl != null) {
                id = R.id.progressCircular;
                CircularProgressIndicator pc = (CircularProgressIndicator) q_2.A(view, id);
                if (pc != null) {
                    CoordinatorLayout coord = (CoordinatorLayout) view;
                    id = R.id.toolbar;
                    MaterialToolbar tl = (MaterialToolbar) q_2.A(view, id);
                    if (tl != null) {
                        id = R.id.vpPlayer;
                        ViewPager2 vp = (ViewPager2) q_2.A(view, id);
                        if (vp != null) {
                            HomeBinding newBinding = new HomeBinding(appBarLayout, fl, coord,
                                    tl, vp);
                            this.binding = newBinding;
                            this.setContentView(coord);

                            PlayerViewModel viewModel = this.getViewModel();
                            long postId = ((Number) this.argId.getValue()).longValue();
                            boolean bookmark = (Boolean) this.isBookmark.getValue();
                            boolean privatePost = (Boolean) this.isPrivate.getValue();

                            // No load is started when the intent carried no id.
                            if (postId != -1L) {
                                a6.j_2.T(a6.j_2.J(viewModel),
                                        null,
                                        new LoadPostCoroutine(bookmark,
                                                privatePost, viewModel, postId, null), 3);
                            }

                            HomeBinding insetsBinding = this.binding;
                            if (insetsBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                s_2 insetsListener = new s_2(26);
                                b0_2.i_2
                                        .u(insetsBinding.viewPager, insetsListener);
                                HomeBinding pagerBinding = this.binding;
                                if (pagerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    PlayerFragment pagerAdapter = this.getPagerAdapter();
                                    ViewPager2 viewPager = pagerBinding.viewPager;
                                    viewPager.setAdapter(pagerAdapter);

                                    PageChangeListener pageChangeListener = new PageChangeListener(this);
                                    // The page listener is registered before any observers so page
                                    // changes are tracked from the first item list.
                                    viewPager.k.a.add(pageChangeListener);

                                    HomeBinding toolbarBinding = this.binding;
                                    if (toolbarBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } else {
                                        this.E0().y(toolbarBinding.toolbar);

                                        e.a_2 actionBar = this.F0();
                                        if (actionBar != null) {
                                            // Hides the toolbar's up or home affordance.
                                            actionBar.o(false);
                                        }

                                        PlayerViewModel itemsViewModel = this.getViewModel();
                                        FunctionObserver itemsObserver =
                                                new FunctionObserver(
                                                        new ItemObserver(this));
                                        itemsViewModel.items
                                                .e(this, itemsObserver);

                                        PlayerViewModel errorsViewModel = this.getViewModel();
                                        FunctionObserver errorsObserver =
                                                new FunctionObserver(
                                                        new ErrorObserver(this));
                                        errorsViewModel.errors
                                                .e(this, errorsObserver);

                                        OnBackPressedCallback callback = this.backCallback;
                                        // Registering the callback makes back go through the
                                        // fragment-stack check above.
                                        p.a(this, callback);
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the required views was not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a fresh player, restores the saved start position, registers this activity for its
     * events and tells the view model playback is active.
     */
    public final void initPlayer() {
        t4.v_2 playerBuilder = new t4.v_2(this);
        // The builder may be used only once; this check enforces that before marking it used.
        s6.a_2.e(!playerBuilder.t);
        playerBuilder.t = true;

        e0_2 player = new e0_2(playerBuilder);
        player.H(1);

        player.e0(5, this.getViewModel().startPosition);
        player.l.a(this);
        this.player = player;

        PlayerViewModel viewModel = this.getViewModel();
        a6.j_2.T(a6.j_2.J(viewModel), null,
                new SetPlayerActiveCoroutine(viewModel, true, null), 3);
    }

    /**
     * Saves the position first, because the player state is reset below; then tears the player
     * down and marks playback inactive. Safe to call with no player.
     */
    public final void releasePlayer() {
        e0_2 player = this.player;
        if (player != null) {
            // Remember the playback position before the player is released
            PlayerViewModel viewModel = this.getViewModel();
            viewModel.savedPosition = player.Z();

            player.M(this);
            Integer.toHexString(System.identityHashCode(player));
            int sdkInt = h0_2.a;

            HashSet<String> registeredModules = j0_2.a;
            synchronized (j0_2.class) {
                HashSet<String> hashSet = j0_2.a;
            }

            p_2.e();
            player.C0();
            if (h0_2.a < 21) {
                AudioTrack audioTrack = player.P;
                if (audioTrack != null) {
                    audioTrack.release();
                    player.P = null;
                }
            }

            player.z.a();
            s1_2 streamVolume = player.B;
            s1_2.b_2 streamVolumeReceiver = streamVolume.e;
            // The volume receiver may already be gone, so an unregister failure is logged and the
            // field is cleared regardless.
            if (streamVolumeReceiver != null) {
                try {
                    streamVolume.a.unregisterReceiver(streamVolumeReceiver);
                } catch (RuntimeException exception) {
                    p_2.h("StreamVolumeManager", "Error unregistering stream volume receiver", exception);
                }
                streamVolume.e = null;
            }

            player.C.getClass();
            player.D.getClass();
            t4.d audioManager = player.A;
            audioManager.c = null;
            audioManager.a();

            if (!player.k.z()) {
                player.l.e(10, new g4.c_2(4));
            }
            player.l.d();

            player.i.f();

            player.t.f(player.r);

            g1_2 playbackInfo = player.h0;
            g1_2 playerInfo = playbackInfo.f(1);
            player.h0 = playerInfo;

            g1_2 resetInfo = playerInfo.a(playerInfo.b);
            player.h0 = resetInfo;

            resetInfo.p = resetInfo.r;
            player.h0.q = 0L;

            player.r.a();

            player.h.c();

            player.t0();
            Surface surface = player.R;
            if (surface != null) {
                surface.release();
                player.R = null;
            }

            player.b0 = f6.c_2.k;
        }

        // Cleared even when there was no player, so onResume rebuilds one.
        this.player = null;

        PlayerViewModel releasedViewModel = this.getViewModel();
        a6.j_2.T(a6.j_2.J(releasedViewModel), null,
                new SetPlayerActiveCoroutine(releasedViewModel, false, null), 3);
    }

    @Override
    public void w(l5.a_2 metadata) {

    }

    @Override
    public void U(h1_2 timeline) {

    }

    @Override
    public void R(boolean isLoading) {

    }

    /**
     * State 3 hides the loading view of the current page, and also its thumbnail when showing
     * bookmarks.
     */
    @Override
    public void N(int playbackState) {
        switch (playbackState) {
            case 3:
                PlayerFragment adapter = getPagerAdapter();
                PlayerFragment.PlayerHolder holder = adapter.currentHolder;
                if (holder != null) {
                    holder.loadingView.setVisibility(View.GONE);

                    if (adapter.isBookmark) {
                        holder.thumbnailView.setVisibility(View.GONE);
                    }
                }
        }
    }

    @Override
    public void c0(v1_2 playWhenReady) {

    }

    @Override
    public void K(int state, boolean error) {

    }

    @Override
    public void k(f6.c_2 playbackParameters) {

    }

    @Override
    public void y(int position) {

    }

    @Override
    public void l0(int reason, i1_2.d oldPosition, i1_2.d newPosition) {

    }

    @Override
    public void h0(int repeatMode) {

    }

    @Override
    public void a0(int shuffleModeEnabled) {

    }

    @Override
    public void I(boolean isLoading) {

    }

    @Override
    public void m0(int visibility, boolean orientation) {

    }

    @Override
    public void L(i1_2.b_2 playbackState) {

    }

    @Override
    public void g() {

    }

    @Override
    public void M(k_2 error) {

    }

    @Override
    public void o(boolean dimensions) {

    }

    @Override
    public void F(q0_2 metadata, int trackSelector) {

    }

    @Override
    public void m() {

    }

    @Override
    public void s() {

    }

    @Override
    public void n() {

    }

    @Override
    public void Y(int width, boolean height) {

    }

    @Override
    public void w0(int width, int height) {

    }

    @Override
    public void y0(boolean surfaceSize) {

    }

    @Override
    public void o0(o takeDurationUnit) {

    }

    @Override
    public void b(t6.q_2 position) {

    }

    @Override
    public void r0(i1_2.a_2 out) {

    }

    @Override
    public void Z(o isLoading) {

    }

    @Override
    public void p0(n_2 playerExceptionWrapper) {

    }

    @Override
    public void k0(List playerException) {

    }

    @Override
    public void i0(r0_2 cues) {

    }

    /**
     * API 24 and later keep the player alive from start to stop; older versions use resume to
     * pause, as handled below.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (h0_2.a > 23) {
            initPlayer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Also rebuilds a player that was released without a matching start, so onResume always
        // leaves one in place.
        if (h0_2.a <= 23 || this.player == null) {
            initPlayer();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (h0_2.a <= 23) {
            this.releasePlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (h0_2.a > 23) {
            this.releasePlayer();
        }
    }

    /**
     * Adapts a Kotlin function to an Observer; equality and hash use the wrapped function so the
     * same function is treated as the same observer.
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
            this.function.invoke(value);
        }

        @Override
        public final boolean equals(Object other) {
            boolean equal;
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
            return this.function.hashCode();
        }
    }
}
