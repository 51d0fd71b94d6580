/*
 * Dispatches one deferred action per instance: the constructor stores a kind and a target, and run
 * casts the target to the type the kind's branch expects and calls into it. The heavier branches
 * recreate an activity with version-dependent handling, load emoji font metadata and report
 * success or failure to a callback under a lock, dispatch pause and stop lifecycle events, and
 * register a multi-instance invalidation callback. Kind 6 goes through a private helper that
 * always throws, and every kind without its own case scrolls a file path list to its end. run has
 * no catch-all, so exceptions from any branch propagate directly to the caller.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.appcompat.widget.u1_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.r_2;
import androidx.work.CoroutineWorker;

import app.binding.ActivityFileBinding;

import com.itsxtt.patternlock.PatternLockView;

import ui.filebrowser.PathAdapter;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import tweeter.gif.twittervideodownloader.component.BillingDataSource;
import tweeter.gif.twittervideodownloader.ui.file.FileActivity;

import u4.x_2;

import v5.a0_2;

// Runs one of several small deferred actions on the captured target, chosen by the kind given at construction.
public final class j_2 implements Runnable {
    /**
     * Picks the branch of run and is fixed at construction; unlisted values reach the default
     * branch.
     */
    public final int i;
    /**
     * The object the chosen branch acts on, cast at run time to that branch's type.
     */
    public final Object j;

    public j_2(int kind, Object target) {
        this.i = kind;
        this.j = target;
    }

    @Override
    public final void run() {
        switch (i) {
            case 0:
                k_2.a((k_2) j);
                return;
            case 1:
                ((u1_2) j).a();
                return;
            case 2: {
                // Recreates the activity; below API 28 the recreation is wrapped in lifecycle callbacks via reflection,
                // falling back to a plain recreate() when that is not possible.
                Activity activity = (Activity) j;
                int unused = b0.b_2.b;
                // A finishing activity is left alone; from API 28 recreate is called directly.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean handled = false;
                    if (sdkInt >= 28) {
                        Class<?> ignoredClass = b0.g_2.a;
                        activity.recreate();
                        handled = true;
                    } else {
                        Class<?> ignoredClass = b0.g_2.a;
                        // On API 26 and 27 the reflective path needs method f; on other older
                        // levels it only needs e or d to be present. Otherwise the plain recreate
                        // at the end runs.
                        boolean isOreo = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = b0.g_2.f;
                        if (!(isOreo && relaunchMethod == null) && (b0.g_2.e != null || b0.g_2.d != null)) {
                            try {
                                // Fields c and b are read from the activity; a null from either
                                // leaves handled false, so the plain recreate runs.
                                Object token = b0.g_2.c.get(activity);
                                if (token != null) {
                                    Object mainThread = b0.g_2.b.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        b0.g_2.a_2 lifecycleCallbacks = new b0.g_2.a_2(activity);
                                        // The callbacks are registered before b0.d is posted with
                                        // the token, and the finally block posts b0.e_2 with the
                                        // same callbacks even when the relaunch throws.
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);

                                        Handler handler = b0.g_2.g;
                                        handler.post(new b0.d(lifecycleCallbacks, token));
                                        try {
                                            if (isOreo) {
                                                // The relaunch is invoked reflectively on the object
                                                // from field b, with nine arguments starting with
                                                // the token; any throw here skips handled = true, so
                                                // the plain recreate below still runs.
                                                relaunchMethod.invoke(mainThread, token, null, null, 0, false, null, null, false, false);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new b0.e_2(application, lifecycleCallbacks));
                                        }
                                        handled = true;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // Falls back to a plain recreate below.
                            }
                        }
                    }
                    if (!handled) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 3: {
                androidx.emoji2.text.l_2.b_2 loader = (androidx.emoji2.text.l_2.b_2) j;
                // No loading happens once callback h is null; this check holds lock d, which also
                // guards h at each later read.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    k0.m_2 fontInfo = loader.d();
                    int resultCode = fontInfo.e;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any non-zero result aborts and goes to the failure callback; for example,
                    // code 1 produces the message "fetchFonts result is not OK. (1)".
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.emoji2.text.n_2 metadataRepo;
                    int unusedTrace = j0.i_2.a;
                    // The two trace sections are nested, each closed by its own finally, so both
                    // end even when typeface or buffer creation throws.
                    try {
                        j0.i_2.a_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = f0.e_2.a.b(loader.a, new k0.m_2[]{fontInfo}, 0);
                        MappedByteBuffer mappedByteBuffer = f0.m_2.e(loader.a, fontInfo.a);
                        // Metadata is built only when both the mapped buffer and the typeface were
                        // obtained.
                        if (mappedByteBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            j0.i_2.a_2.a("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new androidx.emoji2.text.n_2(typeface, androidx.emoji2.text.m_2.a(mappedByteBuffer));
                        } finally {
                            j0.i_2.a_2.b();
                        }
                    } finally {
                        j0.i_2.a_2.b();
                    }
                    // h is read again under the lock rather than reused from the first check;
                    // loader.b runs after the lock is released.
                    synchronized (loader.d) {
                        androidx.emoji2.text.f_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }
                    loader.b();
                } catch (Throwable th) {
                    // Every failure, from the fetch, the typeface, the buffer or the metadata,
                    // goes to callback a if h is set, and b then runs just as on success.
                    synchronized (loader.d) {
                        androidx.emoji2.text.f_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.a(th);
                        }
                    }
                    loader.b();
                }
                return;
            }
            case 4: {
                i0_2 owner = (i0_2) j;
                i0_2 sharedOwner = i0_2.q;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Pause is sent when counter j is zero, and it sets k; stop needs counter i at
                // zero with k set. For example, j = 0 and i = 0 send ON_PAUSE then ON_STOP, while
                // j = 0 and i = 1 send only ON_PAUSE.
                if (owner.j == 0) {
                    owner.k = true;
                    owner.n.f(r_2.a_2.ON_PAUSE);
                }
                if (owner.i == 0 && owner.k) {
                    owner.n.f(r_2.a_2.ON_STOP);
                    owner.l = true;
                }
                return;
            }
            case 5: {
                Context context = (Context) j;
                // Each run creates a new pool with no core thread, at most one thread and an
                // unbounded queue; the task still gets a thread because the pool starts one when
                // none exists, and that thread ends once idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new e.i_2(context, 1));
                return;
            }
            case 6:
                a();
                throw null;
            case 7: {
                l1.n_2 client = (l1.n_2) j;
                Intrinsics.checkNotNullParameter(client, "this$0");
                try {
                    l1.k_2 service = client.f;
                    if (service != null) {
                        // Acts only when service f is set: P's result is kept in d, then observer
                        // e is added to tracker b; an unset observer throws.
                        client.d = service.P(client.g, client.a);
                        l1.l_2 tracker = client.b;
                        l1.l_2.c_2 observer = client.e;
                        if (observer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("observer");
                            throw null;
                        }
                        tracker.a(observer);
                    }
                } catch (RemoteException e) {
                    // A RemoteException from P is only logged, so in that case the observer is
                    // never added to the tracker.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                }
                return;
            }
            case 8: {
                CoroutineWorker coroutineWorker = (CoroutineWorker) j;
                Intrinsics.checkNotNullParameter(coroutineWorker, "this$0");
                // m.d(null) is called only when the future's state is an l2.a_2.b_2.
                if (coroutineWorker.n.i instanceof l2.a_2.b_2) {
                    coroutineWorker.m.d(null);
                }
                return;
            }
            case 9:
                androidx.work.impl.background.systemalarm.c_2.b((androidx.work.impl.background.systemalarm.c_2) j);
                return;
            case 10: {
                o4.o task = (o4.o) j;
                // The task is wrapped with kind 4 and handed to a on the task's own d.
                g4.StoragePermissionCallback callback = new g4.StoragePermissionCallback(4, task);
                task.d.a(callback);
                return;
            }
            case 11: {
                x_2 collector = (x_2) j;
                u4.b_2.a_2 event = collector.f0();
                // The event from f0 is passed to t0 together with code 1028 and an r_2 built from
                // the same event, before d is called on n.
                collector.t0(event, 1028, new u4.r_2(event, 2));
                collector.n.d();
                return;
            }
            case 12: {
                a0_2 period = (a0_2) j;
                Map<String, String> headers = a0_2.U;
                period.z();
                return;
            }
            case 13:
                ((a6.m_2.a_2) j).c();
                return;
            case 14: {
                q6.p_2 controls = (q6.p_2) j;
                controls.l.start();
                controls.f(controls.u, 2000L);
                return;
            }
            case 15: {
                PatternLockView patternLockView = (PatternLockView) j;
                int unused = PatternLockView.H;
                Intrinsics.checkNotNullParameter(patternLockView, "this$0");
                patternLockView.d();
                return;
            }
            case 16: {
                BillingDataSource dataSource = (BillingDataSource) j;
                BillingDataSource.Companion companion = BillingDataSource.Companion;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                // The data source passes itself as the argument to y on its own billing client.
                dataSource.billingClient.y(dataSource);
                return;
            }
            // Reached by kind 17 and by every other value without its own case.
            default: {
                FileActivity fileActivity = (FileActivity) j;
                Intrinsics.checkNotNullParameter(fileActivity, "this$0");
                ActivityFileBinding fileBinding = fileActivity.binding;
                if (fileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Index of the last path item: 4 items give 3, and an empty list gives -1, which
                // is passed on unchanged; an unset binding throws before this point.
                int lastPosition = ((PathAdapter) fileActivity.pathListAdapter.getValue()).c() - 1;
                fileBinding.pathRecyclerView.c0(lastPosition);
                return;
            }
        }
    }

    // Always throws: a non-null target fails the cast check, a null one fails the parameter check.
    private final void a() {
        i_2.g(j);
        Intrinsics.checkNotNullParameter(null, "this$0");
        throw null;
    }
}
