/*
 * Loops taking tasks from a shared Dispatcher and running them until none is left, timing and
 * logging each run when FINE logging is on. A task is taken while holding the dispatcher's lock,
 * but it runs outside that lock, so other workers can take tasks during a run.
 */
package app.worker;

import kotlin.jvm.internal.Intrinsics;

import java.util.logging.Level;

import z8.Utils;

/**
 * 执行任务。
 */
public final class TaskWorker implements Runnable {
    /**
     * The dispatcher to coordinate runs on.
     */
    public final Dispatcher dispatcher;

    @Override
    public final void run() {
        for (;;) {
            ScheduledTask task; // 线程中执行的run类
            Dispatcher dispatcher = this.dispatcher;
            synchronized (dispatcher) {
                task = dispatcher.awaitTaskToRun();
            }
            // A null task means the dispatcher has nothing for this worker, so the thread leaves
            // the loop and ends.
            if (task == null) return;
            TaskQueue queue = task.queue;
            Intrinsics.checkNotNull(queue);
            // -1 is only a placeholder; startNs is read only when loggingEnabled is true, and that
            // same condition sets it.
            long startNs = -1L;
            // Read once per task, so start, failure and finish logs for one run all follow the
            // same decision.
            boolean loggingEnabled = Dispatcher.logger.isLoggable(Level.FINE);
            if (loggingEnabled) {
                startNs = queue.dispatcher.backend.nanoTime();
                Utils.log(task, queue, "starting");
            }
            try {
                try {
                    Dispatcher.runTask(this.dispatcher, task);
                } catch (Throwable e) {
                    // Hand the loop over to a fresh worker before failing.
                    this.dispatcher.backend.execute(this);
                    // Rethrown after the resubmit, so the failure still reaches this thread's
                    // uncaught-exception handling while the loop goes on elsewhere.
                    throw e;
                }
            } catch (Throwable e) {
                if (loggingEnabled) {
                    Utils.log(task, queue,
                            Intrinsics.stringPlus("failed a run in ",
                                  Utils.formatDuration(queue.dispatcher.backend.nanoTime() - startNs)));
                }
                throw e;
            }
            if (loggingEnabled) {
                Utils.log(task, queue,
                        Intrinsics.stringPlus("finished run in ",
                        Utils.formatDuration(queue.dispatcher.backend.nanoTime() - startNs)));
            }
        }
    }

    public TaskWorker(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
