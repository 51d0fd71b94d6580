/*
 * Dispatches one deferred action per instance: the constructor stores a kind number and a target
 * object, and run switches on the kind, casts the target to the type that branch expects and calls
 * into it. Kind 9 goes to the private helper, which decides whether a wrapped worker's delegate is
 * started by looking up the delegate's class name, its stored spec and its constraint state. Every
 * throwable raised by a branch, checked ones included, leaves run unchanged through the
 * sneakyThrow helper. A kind paired with a target of the wrong type makes the cast fail with
 * ClassCastException when run is called.
 */
package androidx.activity;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.u1_2;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import b2.b0_2;

import app.binding.PostActionsBinding;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import app.feed.LibraryFragment;

import j2.t_2;
import j2.u_2;

import java.io.Closeable;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import l1.s_2;
import l1.w_2;

import t4.s1_2;

import tweeter.gif.twittervideodownloader.ui.player.StyledPlayerControlView;

import v5.a0_2;

// Runs one of several small deferred actions on the captured target, chosen by the kind given at construction.
public final class h_2 implements Runnable {
    /**
     * Picks the branch of run and is fixed at construction; values with no case of their own fall
     * to the default branch.
     */
    public final int i;
    /**
     * The object the chosen branch acts on, cast at run time to the type that branch needs.
     */
    public final Object j;

    public h_2(int kind, Object target) {
        this.i = kind;
        this.j = target;
    }

    // Starts the delegate worker when its constraints are met, otherwise completes the future without running it.
    private final void a() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) j;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        // Does nothing when the future already holds an l2.a_2.b_2 state; otherwise every path
        // below either completes the future or hands it to the delegate.
        if (!(worker.p.i instanceof l2.a_2.b_2)) {
            // The delegate's class name comes from the worker's input data; a missing key or a
            // non-String value is treated as null.
            Object className = worker.j.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
            String delegateClassName;
            if (className instanceof String) {
                delegateClassName = (String) className;
            } else {
                delegateClassName = null;
            }
            Intrinsics.checkNotNullExpressionValue(a2.n_2.a(), "get()");
            // Short-circuiting means q is assigned only for a non-empty name; a missing name and a
            // null from the factory both end at the a_3 completion at the bottom.
            if (delegateClassName == null || delegateClassName.length() == 0
                    || (worker.q = worker.j.e.a(worker.i, delegateClassName, worker.m)) == null) {
                int unused = n2.a_2.a;
            } else {
                b0_2 workManager = b0_2.d(worker.i);
                Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(applicationContext)");
                u_2 workSpecDao = workManager.c.w();
                String id = worker.j.a.toString();
                Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
                t_2 workSpec = workSpecDao.q(id);
                // A spec missing from the store skips the inner blocks and reaches the a_3
                // completion at the end of the method.
                if (workSpec != null) {
                    s.c_2 trackers = workManager.j;
                    Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                    // The tracker is built from the shared trackers with the worker as its second
                    // argument, then given the value built from this worker's own spec before c
                    // checks that same id.
                    f2.d constraintsTracker = new f2.d(trackers, worker);
                    constraintsTracker.d(a6.j_2.V(workSpec));
                    String workSpecId = worker.j.a.toString();
                    Intrinsics.checkNotNullExpressionValue(workSpecId, "id.toString()");
                    if (constraintsTracker.c(workSpecId)) {
                        int unused = n2.a_2.a;
                        try {
                            androidx.work.c_2 delegate = worker.q;
                            Intrinsics.checkNotNull(delegate);
                            l2.a_2 innerFuture = delegate.d();
                            Intrinsics.checkNotNullExpressionValue(innerFuture, "delegate!!.startWork()");
                            // The listener e0.g_2, holding the worker and the inner future, is
                            // registered on the inner future with executor j.c; the outer future
                            // is not completed on this path.
                            innerFuture.e(new e0.g_2(worker, 3, innerFuture), worker.j.c);
                            return;
                        } catch (Throwable e) {
                            int unusedOnError = n2.a_2.a;
                            // Holds lock n while reading o and completing the future: o true
                            // yields a b_2 result, o false yields a_3.
                            synchronized (worker.n) {
                                l2.c_2<androidx.work.c_2.a_2> future = worker.p;
                                Intrinsics.checkNotNullExpressionValue(future, "future");
                                if (worker.o) {
                                    future.i(new androidx.work.c_2.a_2.b_2());
                                } else {
                                    future.i(new androidx.work.c_2.a_2.a_3());
                                }
                                return;
                            }
                        }
                    }
                    // Reached when c reports the constraints unmet for this id; the delegate is
                    // never started and the future gets a b_2 result.
                    int unused = n2.a_2.a;
                    l2.c_2<androidx.work.c_2.a_2> future = worker.p;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.i(new androidx.work.c_2.a_2.b_2());
                    return;
                }
            }
            // Reached for a missing or empty class name, a null delegate from the factory, or a
            // missing spec.
            l2.c_2<androidx.work.c_2.a_2> future = worker.p;
            Intrinsics.checkNotNullExpressionValue(future, "future");
            int unused = n2.a_2.a;
            future.i(new androidx.work.c_2.a_2.a_3());
        }
    }

    @Override
    public final void run() {
        try {
            switch (i) {
                case 0: {
                    ComponentActivity.e_2 source = (ComponentActivity.e_2) j;
                    // The pending runnable is cleared only after it returns, so if it throws, the
                    // field still holds it.
                    Runnable pendingRunnable = source.j;
                    if (pendingRunnable != null) {
                        pendingRunnable.run();
                        source.j = null;
                    }
                    return;
                }
                case 1: {
                    Toolbar toolbar = (Toolbar) j;
                    Toolbar.f_2 presenter = toolbar.U;
                    // Collapses only when a presenter exists and holds an item; otherwise this
                    // kind does nothing.
                    androidx.appcompat.view.menu.h_2 expandedItem = presenter == null ? null : presenter.j;
                    if (expandedItem != null) {
                        expandedItem.collapseActionView();
                    }
                    return;
                }
                case 2:
                    ((u1_2) j).c(false);
                    return;
                case 3:
                    // Always throws: a non-null target fails the cast check, a null one fails the parameter check.
                    i_2.g(j);
                    Intrinsics.checkNotNullParameter(null, "this$0");
                    throw null;
                case 4: {
                    l1.l_2 closer = (l1.l_2) j;
                    // Under lock m: clears flag g, calls d on i, then closes h if it is set; an
                    // IOException from close releases the lock and reaches the caller through
                    // sneakyThrow.
                    synchronized (closer.m) {
                        closer.g = false;
                        closer.i.d();
                        Closeable closeable = closer.h;
                        if (closeable != null) {
                            closeable.close();
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    return;
                }
                // Kinds 5 and 6 never return: a null target fails the parameter check, and a
                // non-null one reaches throw null, which raises NullPointerException.
                case 5:
                    Intrinsics.checkNotNullParameter((l1.q_2) j, "this$0");
                    throw null;
                case 6:
                    Intrinsics.checkNotNullParameter((s_2) j, "this$0");
                    throw null;
                case 7: {
                    w_2 liveData = (w_2) j;
                    int unused = w_2.v;
                    Intrinsics.checkNotNullParameter(liveData, "this$0");
                    boolean active = liveData.c > 0;
                    // compareAndSet runs first, so q becomes true even when c is zero; t is queued
                    // only when both conditions hold. For example, c = 2 with q false sends t to
                    // an executor, while a second run, with q now true, does nothing.
                    if (liveData.q.compareAndSet(false, true) && active) {
                        boolean inTransaction = liveData.n;
                        l1.t_2 database = liveData.l_3;
                        Executor executor;
                        // Flag n picks the database's transaction executor c over its query
                        // executor b; an unset executor throws instead of queuing the task.
                        if (inTransaction) {
                            executor = database.c;
                            if (executor == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
                                throw null;
                            }
                        } else {
                            executor = database.b;
                            if (executor == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
                                throw null;
                            }
                        }
                        executor.execute(liveData.t);
                    }
                    return;
                }
                case 8:
                    androidx.work.impl.background.systemalarm.c_2.b((androidx.work.impl.background.systemalarm.c_2) j);
                    return;
                case 9:
                    a();
                    return;
                case 10: {
                    s1_2 holder = (s1_2) j;
                    int unused = s1_2.b_2.b;
                    holder.c();
                    return;
                }
                case 11: {
                    x4.b_2.d reference = (x4.b_2.d) j;
                    // Flag d makes this act once per reference: a later run finds d true and skips
                    // both the session call and the removal from the owner's n.
                    if (!reference.d) {
                        x4.e_2 session = reference.c;
                        if (session != null) {
                            session.c(reference.b);
                        }
                        reference.this$0.n.remove(reference);
                        reference.d = true;
                    }
                    return;
                }
                case 12:
                    ((a0_2) j).N = true;
                    return;
                case 13: {
                    DashMediaSource dashMediaSource = (DashMediaSource) j;
                    int unused = DashMediaSource.X;
                    dashMediaSource.A(false);
                    return;
                }
                case 14: {
                    a6.o renderer = (a6.o) j;
                    renderer.K = true;
                    renderer.D();
                    return;
                }
                case 15:
                    com.google.android.exoplayer2.source.rtsp.f_2.a((com.google.android.exoplayer2.source.rtsp.f_2) j);
                    return;
                case 16: {
                    DefaultTimeBar timeBar = (DefaultTimeBar) j;
                    int unused = DefaultTimeBar.a0;
                    timeBar.j(false);
                    return;
                }
                case 18: {
                    s8.j_2 dropdownDelegate = (s8.j_2) j;
                    // t receives the current popup state before m stores it, so while t runs, m
                    // still holds the value from the previous run.
                    boolean isExpanded = dropdownDelegate.h.isPopupShowing();
                    dropdownDelegate.t(isExpanded);
                    dropdownDelegate.m = isExpanded;
                    return;
                }
                case 19:
                    ((com.google.android.material.timepicker.c_2) j).i();
                    return;
                case 20: {
                    LibraryFragment fragment = (LibraryFragment) j;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    PostActionsBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((ViewPager2) viewBinding.viewPager).b(((Boolean) fragment.isBookmark.getValue()).booleanValue() ? 1 : 0, false);
                    return;
                }
                // Reached by every kind without its own case, including 17 and values above 20 or
                // below 0.
                default: {
                    StyledPlayerControlView view = (StyledPlayerControlView) j;
                    float[] speeds = StyledPlayerControlView.PLAYBACK_SPEEDS;
                    view.updateProgress();
                    return;
                }
            }
        } catch (Throwable e) {
            // Each branch's throwable, checked or not, is rethrown as is; the outer throw is never
            // reached because sneakyThrow throws first.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions (such as from Closeable.close) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
