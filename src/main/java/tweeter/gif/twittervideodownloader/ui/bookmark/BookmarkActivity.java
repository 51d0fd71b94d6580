/*
 * Shows the user's bookmarks in a RecyclerView, plus a bottom sheet of download rows, with state
 * kept in a BookmarkViewModel fetched in onCreate. onCreate copies two intent extras into that
 * view model and sets up ads only when mode is false. It then gives BookmarkAdapter seven item
 * callbacks, loads the list using the private switch and registers DownloadComponent. Item actions
 * that may show an interstitial, or need storage permission, park their item in
 * viewModel.pendingGif. The interstitial-close callback and the permission result for code 119
 * read it later. Reloads after deletes, toggles and swipes go through loadBookmarks with the
 * switch's checked state.
 */
package tweeter.gif.twittervideodownloader.ui.bookmark;

import a.a.d.e;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.q;
import androidx.lifecycle.t;
import androidx.lifecycle.u;
import androidx.lifecycle.v;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b.d.b.h;
import b.d.b.n;
import b.d.b.p;
import b.d_2;
import b.g.g;
import b.m;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ViewIds.IdRes;
import tweeter.gif.twittervideodownloader.ads.AdManager;
import tweeter.gif.twittervideodownloader.data.GifRepository;
import tweeter.gif.twittervideodownloader.data.GifRepository.BookmarksLoader;
import tweeter.gif.twittervideodownloader.model.DownloadItem;
import tweeter.gif.twittervideodownloader.pref.Pref;
import tweeter.gif.twittervideodownloader.ui.BaseActivity;
import tweeter.gif.twittervideodownloader.ui.LifecycleComponent;
import tweeter.gif.twittervideodownloader.ui.dialog.ConfirmDialog;
import tweeter.gif.twittervideodownloader.ui.dialog.DownloadDialog;
import tweeter.gif.twittervideodownloader.ui.dialog.SecurityDialog;
import tweeter.gif.twittervideodownloader.ui.tutorial.TutorialBookmarkActivity;
import tweeter.gif.twittervideodownloader.ui.views.DownloadActionListener;
import tweeter.gif.twittervideodownloader.ui.views.DownloadItemView;
import tweeter.gif.twittervideodownloader.utils.GifActions;

public final class BookmarkActivity extends BaseActivity {

    /**
     * Behaviour of the bottomSheet view, built by BottomSheetInitializer through findCachedView,
     * so it can only resolve after setContentView in onCreate. Adding a row sets
     * b(bottom_sheet_min_height) and a(false). Emptying the rows switches back with b(0), a(true)
     * and a().
     */
    private final b.c_2 bottomSheetBehavior$delegate = d_2.a((b.d.a.a_2) new BottomSheetInitializer(this));

    /**
     * Holds the subscription made by downloadGifAsync; onDestroy calls c() on it before
     * super.onDestroy. DownloadComponent keeps a separate holder of its own.
     */
    private final b.c_2 compositeDisposable$delegate = d_2.a((b.d.a.a_2) BookmarkActivity$c.INSTANCE);

    private BookmarkViewModel viewModel;
    /**
     * Id-to-view map behind findCachedView, created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * Close callback that tryStartDownload hands to AdManager.showInterstitial; it is built from
     * BookmarkActivity$s, whose a() returns a BookmarkActivity$s$1.
     */
    private final b.c_2 onClosedInterstitial$delegate = d_2.a((b.d.a.a_2) new BookmarkActivity$s(this));

    /**
     * One entry per delegated property above, in field order, each naming the property and its
     * getter's JVM signature.
     */
    static final g[] delegates = {(g) p.a(new n(p.a(BookmarkActivity.class), "bottomSheetBehavior", "getBottomSheetBehavior()Lcom/google/android/material/bottomsheet/BottomSheetBehavior;")), (g) p.a(new n(p.a(BookmarkActivity.class), "compositeDisposable", "getCompositeDisposable()Lio/reactivex/disposables/CompositeDisposable;")), (g) p.a(new n(p.a(BookmarkActivity.class), "onClosedInterstitial", "getOnClosedInterstitial()Lkotlin/jvm/functions/Function0;"))};
    /**
     * Created in onCreate before the first loadBookmarks; static callers reach it through
     * getBookmarkAdapter.
     */
    private BookmarkAdapter bookmarkAdapter;

    /**
     * Starter.start is static, so it can be called through this instance or on the class itself.
     */
    public static final Starter starter = new Starter((byte) 0);

    private final a.a.b.a_2 getCompositeDisposable() {
        return (a.a.b.a_2) compositeDisposable$delegate.a();
    }

    private final b.d.a.a_2<m> getOnClosedInterstitial() {
        return (b.d.a.a_2) onClosedInterstitial$delegate.a();
    }

    /**
     * Drives the download bottom sheet. It feeds snackbars, the progress bar and one
     * DownloadItemView per active item from view-model sources, and starts downloads named through
     * DownloadDialog. It is added at the end of BookmarkActivity.onCreate, after the view model
     * exists, because its own onCreate reads the view model.
     */
    public final class DownloadComponent implements LifecycleComponent {
        /**
         * Holds the progressVisibility and itemChanged subscriptions and every startDownload
         * result; onDestroy calls c() on it.
         */
        private final a.a.b.a_2 disposables;

        public DownloadComponent() {
            a.a.b.a_2 compositeDisposable = new a.a.b.a_2();
            this.disposables = compositeDisposable;
        }

        @Override
        @q(a = androidx.lifecycle.g.a_2.ON_START)
        public final void onStart() {
            LifecycleComponent.DefaultImpls.onStart(this);
        }

        @Override
        @q(a = androidx.lifecycle.g.a_2.ON_PAUSE)
        public final void onPause() {
            LifecycleComponent.DefaultImpls.onPause(this);
        }

        @Override
        @q(a = androidx.lifecycle.g.a_2.ON_RESUME)
        public final void onResume() {
            LifecycleComponent.DefaultImpls.onResume(this);
        }

        @Override
        @q(a = androidx.lifecycle.g.a_2.ON_STOP)
        public final void onStop() {
            LifecycleComponent.DefaultImpls.onStop(this);
        }

        /**
         * Subscribes to three view-model sources. messageRes is observed with the activity as
         * owner. progressVisibility and itemChanged feed the disposables holder.
         */
        @Override
        public final void onCreate() {
            BookmarkActivity.getViewModel(BookmarkActivity.this).messageRes.a(BookmarkActivity.this, (androidx.lifecycle.p) new androidx.lifecycle.p() {
                @Override
                public final void a(Object obj) {
                    Integer num = (Integer) obj;
                    if (num == null) {
                        b.d.b.g.a();
                    }
                    // -1 means there is no message to show
                    if (num.intValue() != -1) {
                        DownloadComponent.showSnackbar(BookmarkActivity.DownloadComponent.this, num.intValue());
                    }
                }
            });
            if (disposables.d() > 0) {
                disposables.c();
            }
            // Unlike itemChanged below, progress values use LATEST, because only the newest
            // visibility matters; setProgressVisible applies it.
            disposables.a(BookmarkActivity.getViewModel(BookmarkActivity.this).progressVisibility.a(a.a.a_2.LATEST).b(a.a.g.a_2.a()).a(a.a.a.b.a_2.a()).a((e) new e() {
                @Override
                public final void a(Object obj) {
                    Integer num = (Integer) obj;
                    b.d.b.g.a(num, "visibility");
                    DownloadComponent.setProgressVisible(BookmarkActivity.DownloadComponent.this, num.intValue());
                }
            }, (e) BookmarkActivity$DownloadComponent$g.INSTANCE));
            // BUFFER keeps every state: with several items, LATEST would drop another item's
            // final state.
            disposables.a(BookmarkActivity.getViewModel(BookmarkActivity.this).itemChanged.a(a.a.a_2.BUFFER).b(a.a.g.a_2.a()).a(a.a.a.b.a_2.a()).a((e) new e() {
                @Override
                public final void a(Object obj) {
                    DownloadItem gif = (DownloadItem) obj;
                    b.d.b.g.a(gif, "gif");
                    // updateDownloadItem finds the row with findViewWithTag on the item's key, so
                    // each item's key picks out one row.
                    DownloadComponent.updateDownloadItem(BookmarkActivity.DownloadComponent.this, gif);
                }
            }, (e) BookmarkActivity$DownloadComponent$i.INSTANCE));
        }

        @Override
        public final void onDestroy() {
            disposables.c();
        }

        /**
         * Builds a DownloadDialog from the item's name and a second text. That text is the error
         * message from showDownloadError, or an empty string from onRedownloadClicked. The string
         * the dialog returns through DownloadNameCallback becomes the name for startDownload, so
         * each failure reopens the dialog for another try.
         */
        private final void showDownloadDialog(final DownloadItem downloadItem, String name) {
            DownloadDialog dialog = DownloadDialog.companion.newInstance(downloadItem.name, name);
            final class DownloadNameCallback extends h implements b.d.a.b_2 {
                DownloadNameCallback() {
                    super(1);
                }

                @Override
                public final Object a(Object obj) {
                    String str = (String) obj;
                    b.d.b.g.b(str, "it");
                    startDownload(DownloadComponent.this, downloadItem, str);
                    return m.a;
                }
            }
            dialog.setOnDownloadListener(new DownloadNameCallback());
            // Shown through the activity's f() with the class name as tag, as the confirm dialog
            // in onRedownloadClicked is.
            dialog.a(BookmarkActivity.this.f(), DownloadDialog.class.getName());
        }

        /**
         * visibility takes View constants such as 0 (VISIBLE) or 8 (GONE). The swipe spinner is
         * stopped on every value, whether the bar is being shown or hidden.
         */
        public static final void setProgressVisible(DownloadComponent downloadComponent, int visibility) {
            ProgressBar bar = (ProgressBar) downloadComponent.getActivity().findCachedView(IdRes.progressBar);
            b.d.b.g.a(bar, "progressBar");
            bar.setVisibility(visibility);
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) downloadComponent.getActivity().findCachedView(IdRes.swipeRefreshLayout);
            b.d.b.g.a(swipeRefreshLayout, "swipeRefreshLayout");
            swipeRefreshLayout.setRefreshing(false);
        }

        /**
         * Asks the view model to download the item under name; the result comes back as a string
         * resource id. R.string.done marks the row tagged with the item's key as done, and nothing
         * happens if that row was already removed. Any other id is turned into text and sent to
         * showDownloadError, so a failure id reopens the naming dialog with that message.
         */
        public static final void startDownload(final DownloadComponent downloadComponent, final DownloadItem downloadItem, String name) {
            // Held with the component's other subscriptions, so onDestroy disposes it.
            downloadComponent.disposables.a(BookmarkActivity.getViewModel(downloadComponent.getActivity()).download((Context) downloadComponent.getActivity(), name, downloadItem).a((e) new e() {
                @Override
                public final void a(Object obj) {
                    Integer num = (Integer) obj;
                    if (num != null && num.intValue() == R.string.done) {
                        DownloadItemView downloadItemView = (DownloadItemView) ((LinearLayout) downloadComponent.getActivity().findCachedView(IdRes.llDownload)).findViewWithTag(downloadItem.key);
                        if (downloadItemView != null) {
                            downloadItemView.markDone(downloadItem.name);
                            return;
                        }
                        return;
                    }
                    b.d.b.g.a(num, "it");
                    String string = downloadComponent.getActivity().getString(num.intValue());
                    b.d.b.g.a(string, "getString(it)");
                    DownloadComponent.showDownloadError(downloadComponent, downloadItem, string);
                }
            }, (e) new e() {
                @Override
                public final void a(Object obj) {
                    // A missing throwable, or one with no message, falls back to
                    // R.string.loading_story_error_msg, so the dialog still gets text.
                    String message;
                    Throwable e1 = (Throwable) obj;
                    if (e1 == null || (message = e1.getMessage()) == null) {
                        message = downloadComponent.getActivity().getString(R.string.loading_story_error_msg);
                        b.d.b.g.a(message, "getString(R.string.loading_story_error_msg)");
                    }
                    DownloadComponent.showDownloadError(downloadComponent, downloadItem, message);
                }
            }));
        }

        /**
         * i is a string resource id, supplied by messageRes and resolved to text before the
         * snackbar is shown in the bookmark coordinator layout.
         */
        public static final void showSnackbar(DownloadComponent downloadComponent, int i) {
            Snackbar.a((CoordinatorLayout) downloadComponent.getActivity().findCachedView(IdRes.coordinatorLayoutBookmark),
                    (CharSequence) downloadComponent.getActivity().getString(i)).b();
        }

        public static final void showDownloadError(DownloadComponent downloadComponent, DownloadItem downloadItem, String name) {
            downloadComponent.showDownloadDialog(downloadItem, name);
        }

        /**
         * Reconciles one row with the item's latest state. Status 4 removes the row. A key with no
         * row creates one at the top. Any other update refreshes the existing row, and status 3
         * also marks the matching bookmark. holder lets the listener methods below refer to the
         * row created later in this call.
         */
        public static final void updateDownloadItem(final DownloadComponent downloadComponent, final DownloadItem gif) {
            final b.d.b.o.b_2 holder = new b.d.b.o.b_2();
            holder.a = (DownloadItemView) ((LinearLayout) downloadComponent.getActivity().findCachedView(IdRes.llDownload)).findViewWithTag(gif.key);
            // A status 4 update for a key with no row does nothing. Removing the last row resets
            // the sheet with b(0), a(true) and a().
            if (gif.status == 4) {
                DownloadItemView downloadItemView = (DownloadItemView) holder.a;
                if (downloadItemView != null) {
                    ((LinearLayout) downloadComponent.getActivity().findCachedView(IdRes.llDownload)).removeView(downloadItemView);
                    LinearLayout llDownload = (LinearLayout) downloadComponent.getActivity().findCachedView(IdRes.llDownload);
                    b.d.b.g.a(llDownload, "llDownload");
                    if (llDownload.getChildCount() == 0) {
                        BookmarkActivity.getBottomSheetBehavior(downloadComponent.getActivity()).b(0);
                        BookmarkActivity.getBottomSheetBehavior(downloadComponent.getActivity()).a(true);
                        BookmarkActivity.getBottomSheetBehavior(downloadComponent.getActivity()).a();
                    }
                    return;
                }
                return;
            }
            if (((DownloadItemView) holder.a) == null) {
                // A new row gets its listener and bind before being added at index 0, so the
                // newest download sits at the top. The sheet then gets bottom_sheet_min_height and
                // a(false).
                DownloadItemView itemView = new DownloadItemView((Context) downloadComponent.getActivity(), (byte) 0);
                holder.a = itemView;
                DownloadActionListener listener = new DownloadActionListener() {
                    @Override
                    public final void onPauseClicked(DownloadItem gif) {
                        b.d.b.g.b(gif, "gif");
                        // Pause only records state 1 for the key in downloadStates; the row is
                        // left as it is.
                        BookmarkActivity.getViewModel(downloadComponent.getActivity()).downloadStates.put(gif.key, 1);
                    }

                    @Override
                    public final void onCloseClicked(DownloadItem gif) {
                        b.d.b.g.b(gif, "gif");
                        if (gif.status == 3) {
                            ((LinearLayout) downloadComponent.getActivity().findCachedView(IdRes.llDownload)).removeView((DownloadItemView) holder.a);
                            LinearLayout llDownload = (LinearLayout) downloadComponent.getActivity().findCachedView(IdRes.llDownload);
                            b.d.b.g.a(llDownload, "llDownload");
                            if (llDownload.getChildCount() == 0) {
                                BookmarkActivity.getBottomSheetBehavior(downloadComponent.getActivity()).b(0);
                                BookmarkActivity.getBottomSheetBehavior(downloadComponent.getActivity()).a(true);
                                BookmarkActivity.getBottomSheetBehavior(downloadComponent.getActivity()).a();
                                return;
                            }
                            return;
                        } else if (gif.status == 0) {
                            BookmarkActivity.getViewModel(downloadComponent.getActivity()).downloadStates.put(gif.key, 4);
                        } else {
                            ((LinearLayout) downloadComponent.getActivity().findCachedView(IdRes.llDownload)).removeView((DownloadItemView) holder.a);
                            LinearLayout llDownload2 = (LinearLayout) downloadComponent.getActivity().findCachedView(IdRes.llDownload);
                            b.d.b.g.a(llDownload2, "llDownload");
                            if (llDownload2.getChildCount() == 0) {
                                BookmarkActivity.getBottomSheetBehavior(downloadComponent.getActivity()).b(0);
                                BookmarkActivity.getBottomSheetBehavior(downloadComponent.getActivity()).a(true);
                                BookmarkActivity.getBottomSheetBehavior(downloadComponent.getActivity()).a();
                            }
                            gif.status = 4;
                            BookmarkActivity.getViewModel(downloadComponent.getActivity()).cancelDownload(gif);
                        }
                    }

                    @Override
                    public final void onOpenClicked(DownloadItem item) {
                        b.d.b.g.b(item, "gif");
                        GifActions.openGif(downloadComponent.getActivity(), item.path);
                    }

                    @Override
                    public final void onItemClicked(DownloadItem item) {
                        b.d.b.g.b(item, "gif");
                        GifActions.showGif(downloadComponent.getActivity(), item);
                    }

                    @Override
                    public final void onShareClicked(DownloadItem item) {
                        b.d.b.g.b(item, "gif");
                        GifActions.shareGif(downloadComponent.getActivity(), item.path);
                    }

                    // Retry and resume both enqueue the item again in the view model.
                    @Override
                    public final void onRetryClicked(DownloadItem item) {
                        b.d.b.g.b(item, "gif");
                        BookmarkActivity.getViewModel(downloadComponent.getActivity()).enqueueDownload(item);
                    }

                    // Asks for confirmation with the item's id before re-downloading. On confirm,
                    // ConfirmCallback calls c() on its dialog and opens the naming dialog with an
                    // empty second text. The callback keeps the dialog so it acts on that same
                    // instance.
                    @Override
                    public final void onRedownloadClicked(final DownloadItem item) {
                        final class ConfirmCallback extends h implements b.d.a.a_2 {
                            private final ConfirmDialog dialog;

                            ConfirmCallback(ConfirmDialog dialog) {
                                super(0);
                                this.dialog = dialog;
                            }

                            @Override
                            public final Object a() {
                                dialog.c();
                                downloadComponent.showDownloadDialog(item, "");
                                return m.a;
                            }
                        }
                        b.d.b.g.b(item, "gif");
                        ConfirmDialog dialog = ConfirmDialog.companion.newInstance(item.id, true);
                        dialog.setOnConfirmListener(new ConfirmCallback(dialog));
                        dialog.a(downloadComponent.getActivity().f(), ConfirmDialog.class.getName());
                    }

                    @Override
                    public final void onResumeClicked(DownloadItem gif) {
                        b.d.b.g.b(gif, "gif");
                        BookmarkActivity.getViewModel(downloadComponent.getActivity()).enqueueDownload(gif);
                    }
                };
                ((DownloadItemView) holder.a).setItemClickedListener(listener);
                ((DownloadItemView) holder.a).bind(gif);
                ((LinearLayout) downloadComponent.getActivity().findCachedView(IdRes.llDownload)).addView((View) (DownloadItemView) holder.a, 0);
                BookmarkActivity.getBottomSheetBehavior(downloadComponent.getActivity()).b(downloadComponent.getActivity().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_min_height));
                BookmarkActivity.getBottomSheetBehavior(downloadComponent.getActivity()).a(false);
                return;
            }
            ((DownloadItemView) holder.a).update(gif);
            // The adapter entry is matched by id rather than by reference, so status 3 is copied
            // onto it separately. The search leaves position at -1 when items is null or no id
            // matches. For example, ids [5, 9, 12] with gif.id 9 give position 1; that entry gets
            // status 3 and its index is passed to the adapter's b().
            if (gif.status == 3) {
                BookmarkAdapter bookmarkAdapter = BookmarkActivity.getBookmarkAdapter(downloadComponent.getActivity());
                long itemId = gif.id;
                List<DownloadItem> list = bookmarkAdapter.items;
                int position = -1;
                if (list != null) {
                    int index = 0;
                    Iterator<DownloadItem> iterator = list.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if ((iterator.next().id == itemId ? 1 : 0) != 0) {
                            position = index;
                            break;
                        } else {
                            index++;
                        }
                    }
                }
                int position2 = position;
                if (position2 >= 0) {
                    List<DownloadItem> list2 = bookmarkAdapter.items;
                    if (list2 == null) {
                        b.d.b.g.a();
                    }
                    list2.get(position2).status = 3;
                    bookmarkAdapter.b(position2);
                }
            }
        }

        /**
         * The enclosing activity; every view lookup and dialog in this component goes through it.
         */
        private BookmarkActivity getActivity() {
            return BookmarkActivity.this;
        }
    }

    /**
     * Opens BookmarkActivity. enableSecurity goes to extra_enable_security and securityMode goes
     * to extra_mode. onCreate reads both, defaulting to false, into securityEnabled and mode; note
     * the argument order differs from the extra names.
     */
    public static final class Starter {
        private Starter() {
        }

        public static void start(Context context, boolean enableSecurity, boolean securityMode) {
            b.d.b.g.b(context, "context");
            Intent intent = new Intent(context, BookmarkActivity.class);
            intent.putExtra("extra_mode", securityMode);
            intent.putExtra("extra_enable_security", enableSecurity);
            context.startActivity(intent);
        }

        /**
         * The byte argument is ignored; this constructor only gives a public way to build the
         * starter instance.
         */
        public Starter(byte marker) {
            this();
        }
    }

    /**
     * Forwards ad to the view model's ad live data through a(ad). Its observer exists only when
     * mode is false; it stores the ad in the adapter and refreshes the first row whose isAd is
     * set.
     */
    @Override
    public final void onAdChanged(Object ad) {
        b.d.b.g.b(ad, "ad");
        BookmarkViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            b.d.b.g.a("viewModel");
        }
        viewModel2.getAdLiveData().a(ad);
    }

    /**
     * Looks up a view once per id and keeps it in viewCache. A null result is stored too, but
     * since get then returns null, the next call looks it up again. For example, a lookup made
     * before setContentView misses and is retried afterwards.
     */
    @Override
    public final View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(i, findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Builds the value of bottomSheetBehavior$delegate by passing the bottomSheet NestedScrollView
     * to BottomSheetBehavior.a.
     */
    static final class BottomSheetInitializer extends h implements b.d.a.a_2 {
        final BookmarkActivity this$0;

        BottomSheetInitializer(BookmarkActivity bookmarkActivity) {
            super(0);
            this.this$0 = bookmarkActivity;
        }

        @Override
        public final Object a() {
            return BottomSheetBehavior.a((NestedScrollView) this.this$0.findCachedView(IdRes.bottomSheet));
        }
    }

    /**
     * Passes m.a to getInterstitialClosed().a. The observer on it is set only when mode is false;
     * it calls refreshBookmarks and asks AdManager for a new interstitial.
     */
    @Override
    public final void onInterstitialDismissed() {
        BookmarkViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            b.d.b.g.a("viewModel");
        }
        viewModel2.getInterstitialClosed().a(m.a);
    }

    /**
     * The order of steps matters. setContentView must precede every findCachedView, and the view
     * model must be stored before any getViewModel call. The adapter must exist before
     * loadBookmarks, whose success callback reads it. DownloadComponent is added last, once all of
     * these exist.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        androidx.core.g.p.a((AppBarLayout) findCachedView(IdRes.appbar), getResources().getDimension(R.dimen.line));
        String screenName = GifActions.screenName((Activity) this);
        androidx.e.a.e fragmentActivity = this;
        BookmarkViewModel.Factory factory = new BookmarkViewModel.Factory(screenName);
        t provided = v.a(fragmentActivity, (u.b_2) factory).a(BookmarkViewModel.class);
        b.d.b.g.a(provided, "ViewModelProviders.of(th…arkViewModel::class.java)");
        BookmarkViewModel viewModel2 = (BookmarkViewModel) provided;
        this.viewModel = viewModel2;
        // Both extras default to false when absent, for example when the screen is started without
        // Starter.
        viewModel2.mode = getIntent().getBooleanExtra("extra_mode", false);
        BookmarkViewModel viewModel3 = this.viewModel;
        if (viewModel3 == null) {
            b.d.b.g.a("viewModel");
        }
        viewModel3.securityEnabled = getIntent().getBooleanExtra("extra_enable_security", false);
        BookmarkViewModel viewModel4 = this.viewModel;
        if (viewModel4 == null) {
            b.d.b.g.a("viewModel");
        }
        // The security intro dialog shows once: right after showing it, Pref's securityIntro entry
        // (delegated property 16) is set to false, so later launches skip it.
        if (viewModel4.securityEnabled) {
            Pref pref = Pref.INSTANCE;
            if (((Boolean) Pref.securityIntro$delegate.a(pref, Pref.$$delegatedProperties[16])).booleanValue()) {
                SecurityDialog.companion.newInstance(false).a(f(), SecurityDialog.class.getName());
                Pref pref2 = Pref.INSTANCE;
                Pref.securityIntro$delegate.a(pref2, Pref.$$delegatedProperties[16], Boolean.FALSE);
            }
        }
        BookmarkViewModel viewModel5 = this.viewModel;
        if (viewModel5 == null) {
            b.d.b.g.a("viewModel");
        }
        // Ad wiring runs only when mode is false. With mode true, tryStartDownload also returns
        // false without offering an interstitial.
        if (!viewModel5.mode) {
            BookmarkViewModel viewModel6 = this.viewModel;
            if (viewModel6 == null) {
                b.d.b.g.a("viewModel");
            }
            viewModel6.getAdLiveData().a(this, (androidx.lifecycle.p) new androidx.lifecycle.p() {
                @Override
                public final void a(Object ad) {
                    BookmarkAdapter adapter = BookmarkActivity.getBookmarkAdapter(BookmarkActivity.this);
                    b.d.b.g.a(ad, "ad");
                    b.d.b.g.b(ad, "ad");
                    // Stores the ad and refreshes the first row with isAd set. For example, items
                    // whose ad entry is at index 2 give position 2. With no ad entry, or null
                    // items, nothing is refreshed.
                    adapter.ad = ad;
                    List<DownloadItem> items = adapter.items;
                    int position = -1;
                    if (items != null) {
                        int index = 0;
                        for (DownloadItem item : items) {
                            if (item.isAd) {
                                position = index;
                                break;
                            }
                            index++;
                        }
                    }
                    if (position >= 0) {
                        adapter.b(position);
                    }
                }
            });
            BookmarkViewModel viewModel7 = this.viewModel;
            if (viewModel7 == null) {
                b.d.b.g.a("viewModel");
            }
            viewModel7.getInterstitialClosed().a(this, (androidx.lifecycle.p) new androidx.lifecycle.p() {
                @Override
                public final void a(Object obj) {
                    BookmarkActivity.refreshBookmarks(BookmarkActivity.this);
                    AdManager.companion.getInstance((androidx.appcompat.app.c_2) BookmarkActivity.this).requestNewInterstitial();
                }
            });
            initAds();
            loadAds();
            AdManager.prepare(AdManager.companion.getInstance((androidx.appcompat.app.c_2) this));
            getOnClosedInterstitial();
        }
        a((Toolbar) findCachedView(IdRes.toolbar));
        androidx.appcompat.app.a_2 actionBar = a();
        if (actionBar != null) {
            actionBar.a(true);
            actionBar.a();
        }
        BookmarkViewModel viewModel8 = this.viewModel;
        if (viewModel8 == null) {
            b.d.b.g.a("viewModel");
        }
        // The seven callbacks, in order: $h opens after an optional interstitial, $i requests
        // permission then enqueues, and $j opens the link in a browser. $k shares the link, $l
        // calls downloadGif, $m calls downloadGifAsync and $n starts the tutorial.
        this.bookmarkAdapter = new BookmarkAdapter(viewModel8.securityEnabled,
                new BookmarkActivity$h(this), new BookmarkActivity$i(this), new BookmarkActivity$j(this), new BookmarkActivity$k(this), new BookmarkActivity$l(this), new BookmarkActivity$m(this), new BookmarkActivity$n(this));
        RecyclerView recyclerView = (RecyclerView) findCachedView(IdRes.rvBookmark);
        recyclerView.setLayoutManager(new LinearLayoutManager((Context) this));
        recyclerView.setHasFixedSize(true);
        BookmarkAdapter bookmarkAdapter2 = this.bookmarkAdapter;
        if (bookmarkAdapter2 == null) {
            b.d.b.g.a("bookmarkAdapter");
        }
        recyclerView.setAdapter(bookmarkAdapter2);
        ((SwipeRefreshLayout) findCachedView(IdRes.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.b_2() {
            @Override
            public final void a() {
                BookmarkViewModel viewModel = BookmarkActivity.getViewModel(BookmarkActivity.this);
                // A swipe while a load is running starts nothing new; setProgressVisible stops the
                // spinner when the progress value arrives.
                if (!viewModel.isLoading) {
                    SwitchCompat switchCompat = (SwitchCompat) BookmarkActivity.this.findCachedView(IdRes.switchPrivateBookmark);
                    b.d.b.g.a(switchCompat, "switchPrivateBookmark");
                    BookmarkActivity.this.loadBookmarks(switchCompat.isChecked());
                }
            }
        });
        // The private switch is shown and wired only when extra_enable_security is set; toggling
        // it reloads the list for the new checked state.
        if (getIntent().getBooleanExtra("extra_enable_security", false)) {
            SwitchCompat switchCompat = (SwitchCompat) findCachedView(IdRes.switchPrivateBookmark);
            b.d.b.g.a(switchCompat, "switchPrivateBookmark");
            switchCompat.setVisibility(0);
            ((SwitchCompat) findCachedView(IdRes.switchPrivateBookmark)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        BookmarkActivity.setSecurityMode(BookmarkActivity.this, isChecked);
                    }
                });
        }
        // The first load reads the switch even when the block above did not run, so its state from
        // the layout decides the flag.
        SwitchCompat switchCompat2 = (SwitchCompat) findCachedView(IdRes.switchPrivateBookmark);
        b.d.b.g.a(switchCompat2, "switchPrivateBookmark");
        loadBookmarks(switchCompat2.isChecked());
        d().a(new DownloadComponent());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bookmark, menu);
        return true;
    }

    /**
     * c() runs on the activity's holder before super.onDestroy; DownloadComponent handles its own
     * holder in its onDestroy.
     */
    @Override
    public final void onDestroy() {
        getCompositeDisposable().c();
        super.onDestroy();
    }

    /**
     * Home finishes the activity and nav_help opens the tutorial; a null item or any other id does
     * neither. Each path still returns super's result.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Integer id;
        if (item != null) {
            id = Integer.valueOf(item.getItemId());
        } else {
            id = null;
        }
        if (id == null || id.intValue() != android.R.id.home) {
            if (id != null && id.intValue() == R.id.nav_help) {
                TutorialBookmarkActivity.companion.start((Activity) this);
            }
        } else {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Enqueues the gif stored by BookmarkActivity$i only for request 119, when the first
     * permission is WRITE_EXTERNAL_STORAGE and its result is 0 (PERMISSION_GRANTED). A denial or
     * empty arrays leave pendingGif unused.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        b.d.b.g.b(permissions, "permissions");
        b.d.b.g.b(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 119 && (!(permissions.length == 0)) && (!(grantResults.length == 0)) && b.d.b.g.a((Object) permissions[0], (Object) "android.permission.WRITE_EXTERNAL_STORAGE") && grantResults[0] == 0) {
            BookmarkViewModel viewModel2 = this.viewModel;
            if (viewModel2 == null) {
                b.d.b.g.a("viewModel");
            }
            BookmarkViewModel viewModel3 = this.viewModel;
            if (viewModel3 == null) {
                b.d.b.g.a("viewModel");
            }
            DownloadItem gif = viewModel3.pendingGif;
            if (gif == null) {
                b.d.b.g.a();
            }
            viewModel2.enqueueDownload(gif);
        }
    }

    public BookmarkActivity() {
    }

    /**
     * Static accessors let the callback classes in this package reach private fields; both fields
     * are set in onCreate.
     */
    public static final BookmarkAdapter getBookmarkAdapter(BookmarkActivity bookmarkActivity) {
        BookmarkAdapter bookmarkAdapter2 = bookmarkActivity.bookmarkAdapter;
        if (bookmarkAdapter2 == null) {
            b.d.b.g.a("bookmarkAdapter");
        }
        return bookmarkAdapter2;
    }

    public static final BookmarkViewModel getViewModel(BookmarkActivity bookmarkActivity) {
        BookmarkViewModel bookmarkViewModel = bookmarkActivity.viewModel;
        if (bookmarkViewModel == null) {
            b.d.b.g.a("viewModel");
        }
        return bookmarkViewModel;
    }

    /**
     * Only the interstitial-closed observer in onCreate calls this; it defers to
     * onInterstitialFinished.
     */
    public static final void refreshBookmarks(BookmarkActivity bookmarkActivity) {
        bookmarkActivity.onInterstitialFinished();
    }

    /**
     * Reloads for the given flag; each caller in this class passes the switch's checked state.
     */
    public static final void setSecurityMode(BookmarkActivity bookmarkActivity, boolean securityMode) {
        bookmarkActivity.loadBookmarks(securityMode);
    }

    /**
     * Returns false without storing anything when mode is true or showInterstitial returns false.
     * Only when an interstitial is shown is the item stored as pendingGif and true returned.
     * BookmarkActivity$h then sets pendingAction to 2, so the close callback opens that item.
     */
    public static final boolean tryStartDownload(final BookmarkActivity bookmarkActivity, final DownloadItem downloadItem) {
        BookmarkViewModel viewModel2 = bookmarkActivity.viewModel;
        if (viewModel2 == null) {
            b.d.b.g.a("viewModel");
        }
        if (viewModel2.mode || !AdManager.companion.getInstance((androidx.appcompat.app.c_2) bookmarkActivity).showInterstitial(bookmarkActivity.getOnClosedInterstitial())) {
            return false;
        }
        BookmarkViewModel viewModel3 = bookmarkActivity.viewModel;
        if (viewModel3 == null) {
            b.d.b.g.a("viewModel");
        }
        viewModel3.pendingGif = downloadItem;
        return true;
    }

    public static final BottomSheetBehavior getBottomSheetBehavior(BookmarkActivity bookmarkActivity) {
        return (BottomSheetBehavior) bookmarkActivity.bottomSheetBehavior$delegate.a();
    }

    /**
     * Calls cancelPending, then runs GifRepository.deleteBookmark on the item with
     * BookmarkViewModel$b and $c attached. Completion reloads the list with the switch state;
     * failure shows R.string.delete_fail.
     */
    public static final void downloadGif(final BookmarkActivity bookmarkActivity, DownloadItem downloadItem) {
        BookmarkViewModel viewModel2 = bookmarkActivity.viewModel;
        if (viewModel2 == null) {
            b.d.b.g.a("viewModel");
        }
        b.d.b.g.b(downloadItem, "gif");
        viewModel2.cancelPending();
        GifRepository.deleteBookmark(downloadItem).b(a.a.g.a_2.a()).a(a.a.a.b.a_2.a()).b((e) new BookmarkViewModel$b(downloadItem)).a((e) new BookmarkViewModel$c(downloadItem)).a((a.a.d.a_2) new a.a.d.a_2() {
            @Override
            public final void a() {
                SwitchCompat switchCompat = (SwitchCompat) bookmarkActivity.findCachedView(IdRes.switchPrivateBookmark);
                b.d.b.g.a(switchCompat, "switchPrivateBookmark");
                BookmarkActivity.setSecurityMode(bookmarkActivity, switchCompat.isChecked());
            }
        }, (e) new e() {
            @Override
            public final void a(Object obj) {
                Snackbar.a((CoordinatorLayout) bookmarkActivity.findCachedView(IdRes.coordinatorLayoutBookmark), (int) R.string.delete_fail).b();
            }
        });
    }

    /**
     * Uses BookmarkViewModel$g, given the view model, item and context, as the work, with $h, $i
     * and $j hooked to it. The subscription goes into compositeDisposable. Completion reloads with
     * the switch state, and failure shows R.string.loading_story_error_msg.
     */
    public static final void downloadGifAsync(final BookmarkActivity bookmarkActivity, DownloadItem downloadItem) {
        a.a.b.a_2 compositeDisposable = bookmarkActivity.getCompositeDisposable();
        BookmarkViewModel viewModel2 = bookmarkActivity.viewModel;
        if (viewModel2 == null) {
            b.d.b.g.a("viewModel");
        }
        Context context = bookmarkActivity;
        b.d.b.g.b(context, "context");
        b.d.b.g.b(downloadItem, "gif");
        compositeDisposable.a(a.a.b_2.a((Callable) new BookmarkViewModel$g(viewModel2, downloadItem, context)).b(a.a.g.a_2.a()).a(a.a.a.b.a_2.a()).b((e) new BookmarkViewModel$h(viewModel2)).a((e) new BookmarkViewModel$i(viewModel2)).b((a.a.d.a_2) new BookmarkViewModel$j(viewModel2)).a((a.a.d.a_2) new a.a.d.a_2() {
            @Override
            public final void a() {
                SwitchCompat switchCompat = (SwitchCompat) bookmarkActivity.findCachedView(IdRes.switchPrivateBookmark);
                b.d.b.g.a(switchCompat, "switchPrivateBookmark");
                BookmarkActivity.setSecurityMode(bookmarkActivity, switchCompat.isChecked());
            }
        }, (e) new e() {
            @Override
            public final void a(Object obj) {
                Snackbar.a((CoordinatorLayout) bookmarkActivity.findCachedView(IdRes.coordinatorLayoutBookmark), (int) R.string.loading_story_error_msg).b();
            }
        }));
    }

    /**
     * After cancelPending, fetches bookmarks through BookmarksLoader and runs them through
     * BookmarkViewModel$e, which receives the security flag. BookmarkViewModel$d and $f, both
     * given the view model, are attached to the same chain. The result goes to the adapter;
     * failure shows R.string.load_fail.
     */
    private final void loadBookmarks(boolean security) {
        BookmarkViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            b.d.b.g.a("viewModel");
        }
        viewModel2.cancelPending();
        a.a.n single = a.a.n.a((Callable) BookmarksLoader.INSTANCE);
        b.d.b.g.a(single, "Single.fromCallable {\n  \u2026.getBookmarks()\n        }");
        single.b(a.a.g.a_2.a()).a(a.a.a.b.a_2.a()).a((e) new BookmarkViewModel$d(viewModel2)).a((a.a.d.f) new BookmarkViewModel$e(viewModel2, security)).a((a.a.d.a_2) new BookmarkViewModel$f(viewModel2)).a((e) new e() {
            @Override
            public final void a(Object obj) {
                List bookmarks = (List) obj;
                BookmarkAdapter bookmarkAdapter = BookmarkActivity.getBookmarkAdapter(BookmarkActivity.this);
                b.d.b.g.a(bookmarks, "bookmarks");
                b.d.b.g.b(bookmarks, "data");
                // The first result replaces items and calls b(); later results are diffed.
                // DiffCallback is built while items still holds the old list. items is swapped
                // before the diff result is applied to the adapter.
                if (bookmarkAdapter.items == null) {
                    bookmarkAdapter.items = bookmarks;
                    bookmarkAdapter.b();
                    return;
                }
                f.b_2 diffResult = f.a((f.a_2) new BookmarkAdapter.DiffCallback(bookmarkAdapter, bookmarks));
                b.d.b.g.a(diffResult, "DiffUtil.calculateDiff(o…        }\n\n            })");
                bookmarkAdapter.items = bookmarks;
                diffResult.a((RecyclerView.a_2) bookmarkAdapter);
            }
        }, (e) new e() {
            @Override
            public final void a(Object obj) {
                Snackbar.a((CoordinatorLayout) findCachedView(IdRes.coordinatorLayoutBookmark), (int) R.string.load_fail).b();
            }
        });
    }
}
