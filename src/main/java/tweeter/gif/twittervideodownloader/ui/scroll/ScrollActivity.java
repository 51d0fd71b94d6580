/*
 * Shows the download history in a RecyclerView whose layout comes from the stored layout mode: 0
 * is a linear list with scroll-driven playback, 1 is a plain linear list and any other value is a
 * three-column grid. onCreate builds the view model, ads, toolbar and layout; applyTextsAndReload
 * then loads items through the view model's RxJava streams. All of those streams are held in one
 * CompositeDisposable, which onDestroy disposes. Adapter callbacks and dialogs are small classes
 * that hold this activity and reach its state through the static accessors, while the selected
 * item, pending interstitial action and scroll position are shared through the ScrollViewModel.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ViewIds.IdRes;
import tweeter.gif.twittervideodownloader.ads.AdManager;
import tweeter.gif.twittervideodownloader.helper.GifActions;
import tweeter.gif.twittervideodownloader.helper.TextHasher;
import tweeter.gif.twittervideodownloader.model.DownloadItem;
import tweeter.gif.twittervideodownloader.pref.Pref;
import tweeter.gif.twittervideodownloader.ui.BaseActivity;
import tweeter.gif.twittervideodownloader.ui.dialog.ActionDialog;
import tweeter.gif.twittervideodownloader.ui.dialog.DownloadDialog;
import tweeter.gif.twittervideodownloader.ui.dialog.PrivacyDialog;
import tweeter.gif.twittervideodownloader.ui.views.MyVideoView;
import tweeter.gif.twittervideodownloader.util.BrowserLauncher;

/**
 * Shows the download history as a list or a grid.
 */

public final class ScrollActivity extends BaseActivity {

  /**
   * Layout manager for the list modes.
   */
  private final Lazy linearLayoutManagerLazy = LazyKt.lazy(() -> new LinearLayoutManager(this));

  /**
   * The swipe-refresh layout is looked up once through getViewById on first use;
   * getSwipeRefreshLayout exposes it to ScanCompletedListener.
   */
  private final Lazy swipeRefreshLayoutLazy = LazyKt.lazy(
      () -> (SwipeRefreshLayout) getViewById(IdRes.swipeRefreshLayoutHistory));

  /**
   * Built once, so the private-mode flag read here is fixed at first use; viewModel must already
   * be set, which onCreate ensures before setupLayoutManager. Outside private mode the second
   * argument is 1, inside it is 0.
   */
  private final Lazy itemDecorationLazy = LazyKt.lazy(() -> {
    int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.spacing);
    return new GridItemDecoration(dimensionPixelSize, !getViewModel(this).privateMode ? 1 : 0);
  });

  /**
   * The Lazy's value is the PendingActionRunner returned by the factory, so every caller of
   * getOnClosedInterstitial gets the same runner.
   */
  private final Lazy onClosedInterstitialLazy = LazyKt.lazy(new OnClosedInterstitialFactory(this));

  /**
   * Disposables of the running subscriptions.
   */
  private final Lazy compositeDisposableLazy = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);

  /**
   * Adapter built on first use by ScrollAdapterFactory, which wires the play, save, share, open
   * and select handlers.
   */
  private final Lazy scrollAdapterLazy = LazyKt.lazy(new ScrollAdapterFactory(this));

  /**
   * A single listener instance, so the remove-then-add calls in setupLayoutManager never attach it
   * twice.
   */
  private final ScrollListener scrollListener = new ScrollListener();

  /**
   * Assigned in onCreate; every static accessor and callback class reads it and assumes it is set.
   */
  private ScrollViewModel viewModel;
  /**
   * Rebuilt by setupActionDialog when the layout changes, because its creation flag depends on the
   * layout mode.
   */
  private ActionDialog actionDialog;

  /**
   * Shows the download dialog for the selected item with the given message.
   *
   * @param message message shown in the dialog
   */
  private void showMenuDialog(String message) {
    // Reads viewModel.selectedItem, so an item must have been selected before; the dialog callback
    // forwards the entered string to downloadItem.
    DownloadDialog confirm = DownloadDialog.factory.create(viewModel.selectedItem.title, message);
    confirm.setCallback(it -> {
      downloadItem(ScrollActivity.this, (String) it);
      return Unit.INSTANCE;
    });
    confirm.show(getSupportFragmentManager(),
        DownloadDialog.class.getName());
  }

  /**
   * Reloads with the private switch's checked state, so every done handler keeps the list in the
   * mode the user picked.
   */
  static void reloadItems(ScrollActivity activity) {
    SwitchCompat privateSwitch = (SwitchCompat) activity.getViewById(IdRes.switchPrivateHistory);
    activity.loadItems(privateSwitch.isChecked());
  }

  /**
   * The message appears inside a new download dialog for the selected item, not as a separate
   * notice.
   */
  public static final void showMessage(ScrollActivity activity, String message) {
    activity.showMenuDialog(message);
  }

  /**
   * Only reloads with the flag; viewModel.privateMode, which drives ads and the grid layout, is
   * left unchanged.
   */
  public static final void setPrivateMode(ScrollActivity activity, boolean privateMode) {
    activity.loadItems(privateMode);
  }

  /**
   * Loads the history and updates the list.
   *
   * @param privateMode passed to the history query of the view model
   */
  private void loadItems(boolean privateMode) {
    // Playback stops first because the adapter contents are about to be replaced.
    getAdapter().stopPlayback();

    // The subscription is added to the composite disposable, so it is disposed together with the
    // others.
    getCompositeDisposable().add(viewModel.loadHistory(privateMode).subscribe(data -> {
      boolean hasRegularItem;
      boolean hasLockedItem = false;

      // Index of the first item that is neither an ad slot nor locked
      int regularIndex = -1;
      int index = 0;
      for (DownloadItem item : data) {
        if (!item.pinned && !item.locked) {
          regularIndex = index;
          break;
        }
        index++;
      }
      // hasRegularItem means the new data holds at least one item that is neither pinned nor locked.
      hasRegularItem = regularIndex >= 0;

      ScrollAdapter adapter = getScrollAdapter(this);
      // hasLockedItem means the current adapter contents hold at least one locked item; it stays false
      // when the adapter has never had items.
      if (adapter.items != null) {
        int lockedIndex = -1;
        int position = 0;
        for (DownloadItem item : adapter.items) {
          if (item.locked) {
            lockedIndex = position;
            break;
          }
          position++;
        }
        hasLockedItem = lockedIndex >= 0;
      }

      // Example: new data [pinned, plain] with current items [locked]. Here the items field is set
      // directly and applyLayoutMode rebuilds the layout and reattaches the adapter, so the
      // configured mode applies again before the new items show. Without a current locked item,
      // setItems alone is used.
      if (hasRegularItem) {
        if (hasLockedItem) {
          getScrollAdapter(this).items = data;
          applyLayoutMode(this);
          return;
        }
        getScrollAdapter(this).setItems(data);
        return;
      }
      // When the data holds only pinned or locked items, the list falls back to the plain linear
      // layout without scroll playback or decoration, as in reloadHistory.
      RecyclerView rvHistory = (RecyclerView) getViewById(IdRes.rvHistory);
      rvHistory.removeOnScrollListener(getScrollListener(this));
      rvHistory.removeItemDecoration(itemDecorationOf(this));
      rvHistory.setLayoutManager(linearLayoutManagerOf(this));
      rvHistory.setAdapter(getScrollAdapter(this));
      getScrollAdapter(this).setItems(data);
    }, throwable -> {
      // On a load error, load_fail is only handed to Snackbar; the adapter keeps its previous
      // items.
      Snackbar.a((CoordinatorLayout) getViewById(IdRes.coordinatorLayoutHistory), R.string.load_fail).b();
    }));

  }

  /**
   * Returns true only outside private mode and only when the interstitial was shown. In that case
   * the item becomes pendingItem, and the caller must store the matching pendingAction for
   * PendingActionRunner. A false result means the caller runs its action at once.
   */
  public static final boolean requestItemAccess(ScrollActivity activity, DownloadItem item) {
    if (!activity.viewModel.privateMode
        && AdManager.Companion.interstitialFor(activity).showIfLoaded(activity.getOnClosedInterstitial())) {
      activity.viewModel.pendingItem = item;
      return true;
    }
    return false;
  }

  /**
   * Reached through ShowEmptyMenuAction after the write permission request of the menu confirm
   * flow.
   */
  static void showEmptyMenuDialog(ScrollActivity activity) {
    activity.showMenuDialog("");
  }

  /**
   * Pauses a playing video before the download starts. The view model's download of the selected
   * item reports its Integer result to ActionResultConsumer and its errors to
   * DownloadErrorConsumer.
   */
  public static final void downloadItem(ScrollActivity activity, String value) {
    MyVideoView videoView = activity.getAdapter().videoView;
    if (videoView != null) {
      MediaPlayer player = videoView.mediaPlayer;
      if (player.isPlaying()) {
        player.pause();
      }
    }
    CompositeDisposable disposables = activity.getCompositeDisposable();
    ScrollViewModel scrollViewModel = activity.viewModel;
    disposables.add(scrollViewModel.download(activity, value, scrollViewModel.selectedItem)
        .subscribe(new ActionResultConsumer(activity), new DownloadErrorConsumer(activity)));
  }

  public static final ScrollAdapter getScrollAdapter(ScrollActivity activity) {
    return activity.getAdapter();
  }

  public static final void prepareInterstitial(ScrollActivity activity) {
    activity.prepareInterstitial();
  }

  public static final ScrollViewModel getViewModel(ScrollActivity activity) {
    return activity.viewModel;
  }

  /**
   * Reapplies the hashed texts before reloading; see applyTextsAndReload.
   */
  public static final void refresh(ScrollActivity activity) {
    activity.applyTextsAndReload();
  }

  /**
   * Request code 112; when GifActions runs the callback, the download dialog opens with an empty
   * message.
   */
  public static final void requestWritePermission(ScrollActivity activity) {
    GifActions.requestPermission(activity, 112, new ShowEmptyMenuAction(activity));
  }

  public static final SwipeRefreshLayout getSwipeRefreshLayout(ScrollActivity activity) {
    return (SwipeRefreshLayout) activity.swipeRefreshLayoutLazy.getValue();
  }

  /**
   * Asks the user to confirm deleting the selected item.
   */
  public static final void confirmDelete(ScrollActivity activity) {
    // The positive button leads through DeleteConfirmListener to a permission request with code
    // 112 and then to deleteItem.
    GifActions.confirmAction(activity, new DeleteConfirmListener(activity), R.string.confirm_delete_item);
  }

  public static final void requestClearHistory(ScrollActivity activity) {
    // Request code 113, then clearHistory through DeleteAllConfirmAction; this is reached from the
    // ActionDialog grant-storage callback.
    GifActions.requestPermission(activity, 113, new DeleteAllConfirmAction(activity));
  }

  public static final void applyLayoutMode(ScrollActivity activity) {
    // setupLayoutManager also reattaches the adapter, so the RecyclerView picks up items assigned
    // directly to the adapter.
    activity.setupLayoutManager();
  }

  public static final ScrollListener getScrollListener(ScrollActivity activity) {
    return activity.scrollListener;
  }

  public static final GridItemDecoration itemDecorationOf(ScrollActivity activity) {
    return activity.getItemDecoration();
  }

  public static final LinearLayoutManager linearLayoutManagerOf(ScrollActivity activity) {
    return activity.getLinearLayoutManager();
  }

  public static final void initActionDialog(ScrollActivity activity) {
    activity.setupActionDialog();
  }

  /**
   * Clears the whole history.
   */
  public static final void deleteAllItems(ScrollActivity activity) {
    // Reached from the toolbar clear option through ClearHistoryListener and ClearHistoryAction;
    // playback stops before anything is removed.
    activity.getAdapter().stopPlayback();
    CompositeDisposable disposables = activity.getCompositeDisposable();
    ScrollViewModel scrollViewModel = activity.viewModel;
    // The chain combines the view model's ClearAllCallable with its subscribe, error and finish
    // callbacks and the Android main-thread scheduler. On completion DeleteAllDoneAction reloads;
    // on failure DeleteAllFailConsumer reports delete_fail.
    disposables.add(Completable.a(new ScrollViewModel.ClearAllCallable(scrollViewModel, activity))
        .b(Schedulers.a()).a(AndroidSchedulers.mainThread())
        .b(new ScrollViewModel.ClearAllSubscribeConsumer(scrollViewModel))
        .a(new ScrollViewModel.ClearAllErrorConsumer(scrollViewModel))
        .b(new ScrollViewModel.ClearAllFinishAction(scrollViewModel))
        .subscribe(new DeleteAllDoneAction(activity), new DeleteAllFailConsumer(activity)));
  }

  /**
   * Tries to delete resource associated to current item.
   */
  public static final void deleteItem(ScrollActivity activity) {
    // Playback stops before the item is removed; the result then reloads through
    // DeleteItemDoneAction or is reported through DeleteItemFailConsumer.
    activity.getAdapter().stopPlayback();
    CompositeDisposable disposables = activity.getCompositeDisposable();
    ScrollViewModel scrollViewModel = activity.viewModel;
    disposables.add(ScrollViewModel.deleteItem(scrollViewModel, activity)
        .subscribe(new DeleteItemDoneAction(activity), new DeleteItemFailConsumer(activity)));
  }

  public static final void clearHistory(ScrollActivity activity) {
    // Reached through requestClearHistory and DeleteAllConfirmAction; unlike deleteAllItems, it
    // uses the view model's own clearHistory stream.
    activity.getAdapter().stopPlayback();
    CompositeDisposable disposables = activity.getCompositeDisposable();
    ScrollViewModel scrollViewModel = activity.viewModel;
    disposables.add(ScrollViewModel.clearHistory(scrollViewModel, activity)
        .subscribe(new ClearHistoryDoneAction(activity), new ClearHistoryFailConsumer(activity)));
  }

  public static final ActionDialog getActionDialog(ScrollActivity activity) {
    return activity.actionDialog;
  }

  @Override
  public final void onAdSelected(Object ad) {
    // Pushes the ad into the view model's ad subject; AdObserver, registered only outside private
    // mode, applies it to the adapter.
    viewModel.adSubject().a(ad);
  }

  /**
   * Cache of looked-up views keyed by resource id, created on the first lookup.
   */
  private HashMap viewCache;

  @Override
  public final View getViewById(int resId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(resId);
    // A view that findViewById cannot find is stored as null, so it is looked up again on the next
    // call.
    if (view == null) {
      view = this.findViewById(resId);
      this.viewCache.put(resId, view);
    }

    return view;
  }

  @Override
  public final void onRetry() {
    // Emits on the refresh subject, which ShowInterstitialObserver turns into an interstitial
    // outside private mode.
    viewModel.refreshSubject().a(Unit.INSTANCE);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_scroll);

    AppBarLayout appBarLayout = (AppBarLayout) getViewById(IdRes.appbar);
    float elevation = getResources().getDimension(R.dimen.line);
    androidx.core.g.p.a(appBarLayout, elevation);

    // The view model must exist before anything below reads it, including the lazies used by
    // setupLayoutManager.
    this.viewModel = ViewModelProviders.of(this,
        new ScrollViewModel.ScrollViewModelFactory(GifActions.helperFor((Activity) this))).get(ScrollViewModel.class);

    // Extras written by Launcher.start; both default to false when absent.
    viewModel.privateMode = getIntent().getBooleanExtra("extra_mode", false);

    viewModel.securityEnabled = getIntent().getBooleanExtra("extra_enable_security", false);

    if (viewModel.securityEnabled) {
      // The privacy notice is shown when security is enabled and the stored flag is still true.
      // Writing false afterwards keeps it from showing again for as long as the preference keeps
      // that value.
      if ((Boolean) Pref.showPrivacyNotice.getValue(Pref.INSTANCE, Pref.delegatedProperties[15])) {
        PrivacyDialog privacy = PrivacyDialog.factory.create(true);
        privacy.show(getSupportFragmentManager(), PrivacyDialog.class.getName());

        Pref.showPrivacyNotice.setValue(Pref.INSTANCE, Pref.delegatedProperties[15], Boolean.FALSE);
      }

    }

    // Ads, the refresh-triggered interstitial and the pending-action runner are set up only
    // outside private mode, matching requestItemAccess, which never shows an interstitial in
    // private mode.
    if (!viewModel.privateMode) {
      viewModel.adSubject().a(this, new AdObserver(this));

      viewModel.refreshSubject().a(this, new ShowInterstitialObserver(this));

      setupAds();
      setupInterstitial();

      AdManager.load(AdManager.Companion.interstitialFor(this));
      // Called only to create the runner now; the returned value is not used.
      getOnClosedInterstitial();
    }
    setSupportActionBar((Toolbar) getViewById(IdRes.toolbar));

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.a(true);
      actionBar.a();
    }

    ((RecyclerView) getViewById(IdRes.rvHistory)).setHasFixedSize(true);
    ((SwipeRefreshLayout) getViewById(IdRes.swipeRefreshLayoutHistory))
        .setOnRefreshListener(new RefreshListener(this));

    // Re-reads the same extra as viewModel.securityEnabled. The private switch is shown and wired
    // only when it is true; otherwise it stays hidden, and reloads read whatever checked state it
    // has.
    boolean securityEnabled = getIntent().getBooleanExtra("extra_enable_security", false);

    if (securityEnabled) {
      SwitchCompat privateSwitch = (SwitchCompat) getViewById(IdRes.switchPrivateHistory);
      privateSwitch.setVisibility(View.VISIBLE);
      ((SwitchCompat) getViewById(IdRes.switchPrivateHistory))
          .setOnCheckedChangeListener(new PrivateSwitchListener(this));
    }

    // The layout is set before the action dialog. Both depend on the stored layout mode, and the
    // adapter is attached here before any items load.
    setupLayoutManager();
    setupActionDialog();

    CompositeDisposable disposables = getCompositeDisposable();
    // Latest-only backpressure keeps just the newest visibility value, and errors go to
    // NoOpConsumer.
    disposables.add(viewModel.updates.toFlowable(BackpressureStrategy.LATEST)
        .b(Schedulers.a()).a(AndroidSchedulers.mainThread()).subscribe(new ProgressObserver(this),
            NoOpConsumer.INSTANCE));

    // First load; whether applying the texts completes or fails, reloadItems runs.
    applyTextsAndReload();
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.recent, menu);

    return true;
  }

  @Override
  public final void onDestroy() {
    // Disposing first stops pending subscription callbacks from touching the views of the
    // destroyed activity.
    getCompositeDisposable().dispose();
    ((RecyclerView) getViewById(IdRes.rvHistory)).removeOnScrollListener(scrollListener);
    super.onDestroy();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    boolean hasItems;
    Integer id = item != null ? Integer.valueOf(item.getItemId()) : null;

    // The nested checks form an id chain: home finishes, nav_day selects mode 0, nav_list mode 1
    // and nav_grid mode 2, and nav_clear asks to clear when items exist. Other ids fall through to
    // super.
    if (id == null || id != android.R.id.home) {
      if (id == null || id != R.id.nav_day) {
        if (id == null || id != R.id.nav_list) {
          if (id == null || id != R.id.nav_grid) {
            if (id != null && id == R.id.nav_clear && getAdapter().hasItems()) {
              GifActions
                  .confirmAction(this, new ClearHistoryListener(this), R.string.confirm_clear_history);
            }
          }
          else {
            hasItems = getAdapter().hasItems();
            // The mode changes only when it differs from the stored mode, no load is running and
            // the adapter has items; for example, choosing grid while the mode is already 2 does
            // nothing.
            if (Pref.INSTANCE.getLayoutMode() != 2) {
              if (!viewModel.loading && hasItems) {
                Pref.INSTANCE.setLayoutMode(2);
                reloadHistory();
              }
            }
          }
        }
        else {
          hasItems = getAdapter().hasItems();
          if (Pref.INSTANCE.getLayoutMode() != 1) {
            if (!viewModel.loading && hasItems) {
              Pref.INSTANCE.setLayoutMode(1);
              reloadHistory();
            }
          }
        }
      }
      else {
        hasItems = getAdapter().hasItems();
        if (Pref.INSTANCE.getLayoutMode() != 0) {
          if (!viewModel.loading && hasItems) {
            Pref.INSTANCE.setLayoutMode(0);
            // For mode 0 the scroll listener is reset, so the next scroll recaptures the visible
            // bounds and starts playback from item 0.
            scrollListener.firstScroll = true;
            scrollListener.firstVisible = 0;
            scrollListener.lastVisible = 0;
            scrollListener.lastState = RecyclerView.SCROLL_STATE_IDLE;
            reloadHistory();
          }
        }
      }
    }
    else {
      finish();
    }

    // Every branch, home included, returns the superclass result.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Stops any video when the activity leaves the foreground.
    getAdapter().stopPlayback();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Playback resumes at the stored scroll position only if the holder the RecyclerView returns
    // for that position is an ItemHolder.
    RecyclerView.ViewHolder viewHolder = ((RecyclerView) this.getViewById(IdRes.rvHistory))
        .c(viewModel.scrollPosition);
    if (viewHolder instanceof ScrollAdapter.ItemHolder) {
      ((ScrollAdapter.ItemHolder) viewHolder).setScrollPosition(viewModel.scrollPosition);
    }
  }

  private void setupLayoutManager() {
    RecyclerView rvHistory;
    RecyclerView.LayoutManager layout;
    int mode = Pref.INSTANCE.getLayoutMode();
    // Mode 0 is linear with the scroll listener, where removing before adding keeps a single
    // registration. Mode 1 is linear without listener or decoration. Any other value gives a
    // three-column grid with the decoration.
    switch (mode) {
      case 0:
        rvHistory = (RecyclerView) getViewById(IdRes.rvHistory);
        rvHistory.removeOnScrollListener(scrollListener);
        rvHistory.removeItemDecoration(getItemDecoration());
        rvHistory.addOnScrollListener(scrollListener);
        layout = getLinearLayoutManager();
        break;

      case 1:
        rvHistory = (RecyclerView) getViewById(IdRes.rvHistory);
        rvHistory.removeOnScrollListener(scrollListener);
        rvHistory.removeItemDecoration(getItemDecoration());
        layout = getLinearLayoutManager();
        break;

      default:
        rvHistory = (RecyclerView) getViewById(IdRes.rvHistory);
        rvHistory.removeOnScrollListener(scrollListener);
        // The decoration is removed before it is added, so repeated calls leave exactly one.
        rvHistory.removeItemDecoration(getItemDecoration());
        rvHistory.addItemDecoration(getItemDecoration());
        if (viewModel.privateMode) {
          // Private mode uses a plain grid without a full-width first item
          layout = new GridLayoutManager(this, 3);
        }
        else {
          GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
          layout = gridLayoutManager;
          gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup());
        }
        break;

    }
    // setAdapter runs in every mode, so the adapter is attached under the new layout manager.
    rvHistory.setLayoutManager(layout);
    rvHistory.setAdapter(getAdapter());
  }

  private void reloadHistory() {
    this.getAdapter().stopPlayback();
    SwitchCompat privateSwitch = (SwitchCompat) this.getViewById(IdRes.switchPrivateHistory);
    getCompositeDisposable().add(viewModel.loadHistory(privateSwitch.isChecked()).subscribe(data -> {
      // Index of the first item that is neither an ad slot nor locked
      int regularIndex = -1;
      int index = 0;
      for (DownloadItem item : data) {
        if (!item.pinned && !item.locked) {
          regularIndex = index;
          break;
        }
        index++;
      }

      // Unlike loadItems, this rebuilds both the layout and the action dialog whenever the data
      // has a regular item, since the layout mode has just changed.
      if (regularIndex >= 0) {
        applyLayoutMode(this);
        initActionDialog(this);
      }
      else {
        RecyclerView rvHistory = (RecyclerView) getViewById(IdRes.rvHistory);
        rvHistory.removeOnScrollListener(getScrollListener(this));
        rvHistory.removeItemDecoration(itemDecorationOf(this));
        rvHistory.setLayoutManager(linearLayoutManagerOf(this));
        rvHistory.setAdapter(getScrollAdapter(this));
      }

      // Items are set in both branches, after the layout is in place.
      getScrollAdapter(this).setItems(data);
    }, it -> {
      Snackbar.a((CoordinatorLayout) getViewById(IdRes.coordinatorLayoutHistory), R.string.load_fail)
          .b();
    }));
  }

  private void setupActionDialog() {
    // The dialog's creation flag is true only in layout mode 0.
    ActionDialog action = ActionDialog.factory.create(Pref.INSTANCE.getLayoutMode() == 0);
    action.setOnMenu(new ShowMenuAction(this));
    // Each callback reads selectedItem at call time; SelectItemAction sets it before showing the
    // dialog.
    action.setOnShare(() -> {
      DownloadItem selected = getViewModel(this).selectedItem;
      GifActions.shareItem(this, selected);
      return Unit.INSTANCE;
    });
    action.setOnOpen(() -> {
      DownloadItem selected = getViewModel(this).selectedItem;
      GifActions.openFile(this, selected.filePath, selected.mimeType, selected.fileName);
      return Unit.INSTANCE;
    });
    action.setOnSave(() -> {
      DownloadItem selected = getViewModel(this).selectedItem;
      BrowserLauncher.open((Context) this, selected.url);
      return Unit.INSTANCE;
    });
    action.setOnScan(new ScanMediaAction(this));
    action.setOnDelete(() -> {
      confirmDelete(this);
      return Unit.INSTANCE;
    });
    // The grant-storage callback leads to requestClearHistory, that is, to permission code 113 and
    // then clearHistory.
    action.setOnGrantStorage(() -> {
      requestClearHistory(this);
      return Unit.INSTANCE;
    });
    actionDialog = action;
  }

  private void applyTextsAndReload() {
    // TextHasher hashes the texts from the resources. reloadItems runs whether applying them
    // completes or fails, so the list still loads after an error.
    viewModel.applyTexts(TextHasher.hashTexts(getResources())).subscribe(
        () -> reloadItems(ScrollActivity.this),
        it -> reloadItems(ScrollActivity.this));
  }

  private ScrollAdapter getAdapter() {
    return (ScrollAdapter) this.scrollAdapterLazy.getValue();
  }

  private CompositeDisposable getCompositeDisposable() {
    return (CompositeDisposable) this.compositeDisposableLazy.getValue();
  }

  private Function0 getOnClosedInterstitial() {
    return (Function0) this.onClosedInterstitialLazy.getValue();
  }

  private GridItemDecoration getItemDecoration() {
    return (GridItemDecoration) this.itemDecorationLazy.getValue();
  }

  private LinearLayoutManager getLinearLayoutManager() {
    return (LinearLayoutManager) this.linearLayoutManagerLazy.getValue();
  }

  /**
   * Static entry point: start writes the extras onCreate reads, isPrivate as extra_mode and
   * showSecurity as extra_enable_security.
   */
  public static final class Launcher {
    private Launcher() {
    }

    public static void start(Context ctx, boolean showSecurity, boolean isPrivate) {
      Intent intent = new Intent(ctx, ScrollActivity.class);
      intent.putExtra("extra_mode", isPrivate);
      intent.putExtra("extra_enable_security", showSecurity);
      ctx.startActivity(intent);
    }
  }

  /**
   * Plays the item that is mostly visible once the list list stops scrolling.
   */
  final class ScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Positions read from the linear layout manager each time scrolling goes idle.
     */
    int firstVisible;
    int lastVisible;
    /**
     * Last scroll state seen; written on every state change, and reset to idle with the other
     * fields when mode 0 is chosen.
     */
    int lastState;
    /**
     * Global bounds of the RecyclerView, captured on the first scroll and used as the reference
     * window for the visible-share calculation.
     */
    private final Rect visibleRect = new Rect();
    /**
     * True until the first onScrolled after creation or after mode 0 is chosen again.
     */
    boolean firstScroll = true;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        firstVisible = linearLayoutManagerOf(ScrollActivity.this).k();
        lastVisible = linearLayoutManagerOf(ScrollActivity.this).l();
        Rect rect = new Rect();
        View view = linearLayoutManagerOf(ScrollActivity.this).findViewByPosition(firstVisible);
        view.getGlobalVisibleRect(rect);
        // Visible share of the first item in percent
        int percent;
        // If the first item reaches past the window bottom, its share runs from its top to the
        // window bottom; otherwise it runs from the window top to its bottom. Example: window
        // 200..1000 and item 100..500 of height 400 give (500-200)*100/400 = 75, so the first item
        // plays; a result of 30 would pick the next one.
        if (rect.bottom >= visibleRect.bottom) {
          int visiblePart = (visibleRect.bottom - rect.top) * 100;
          View firstView = linearLayoutManagerOf(ScrollActivity.this).findViewByPosition(firstVisible);
          percent = visiblePart / firstView.getHeight();
        }
        else {
          int visiblePart = (rect.bottom - visibleRect.top) * 100;
          View firstView = linearLayoutManagerOf(ScrollActivity.this).findViewByPosition(firstVisible);
          percent = visiblePart / firstView.getHeight();
        }
        // Integer division truncates, so a share just under 50 counts as 49 and selects the next
        // item.
        playVisibleItem(percent >= 50 ? firstVisible : firstVisible + 1);
      }
      lastState = newState;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      // On the first scroll, item 0 gets its scroll position and the list's visible bounds are
      // captured for onScrollStateChanged.
      if (firstScroll) {
        RecyclerView.ViewHolder viewHolder = ((RecyclerView) getViewById(IdRes.rvHistory)).c(0);
        ScrollAdapter.ItemHolder itemHolder = viewHolder instanceof ScrollAdapter.ItemHolder
            ? (ScrollAdapter.ItemHolder) viewHolder : null;
        if (itemHolder != null) {
          itemHolder.setScrollPosition(0);
        }
        ((RecyclerView) getViewById(IdRes.rvHistory)).getGlobalVisibleRect(visibleRect);
        firstScroll = false;
      }
    }

    private void playVisibleItem(int position) {
      // Does nothing when the position is unchanged, so repeated idle states do not call
      // setScrollPosition again for the same item.
      if (getViewModel(ScrollActivity.this).scrollPosition != position) {
        getViewModel(ScrollActivity.this).scrollPosition = position;
        RecyclerView.ViewHolder viewHolder = ((RecyclerView) getViewById(IdRes.rvHistory)).c(position);
        if (viewHolder instanceof ScrollAdapter.ItemHolder) {
          ((ScrollAdapter.ItemHolder) viewHolder).setScrollPosition(position);
        }
        else {
          // When the RecyclerView returns no ItemHolder for the position, playback stops instead.
          getScrollAdapter(ScrollActivity.this).stopPlayback();
        }
      }
    }
  }

  /**
   * The Launcher constructor is private, so callers outside ScrollActivity use this instance.
   */
  public static final Launcher launcher = new Launcher();
}
