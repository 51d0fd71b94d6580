/*
 * A two-argument fold step over a coroutine context that checks each element against the owner's
 * context and keeps a running count. For the Job key it climbs the emitting job's parent chain to
 * confirm that the emission comes from the collector's own coroutine, throwing otherwise. Any
 * other element that differs from its counterpart drives the count to Integer.MIN_VALUE.
 */
package app.flow;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.internal.q_2;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;

import kotlin.coroutines.CoroutineContext;

public final class FlowInvariantCheck extends Lambda implements Function2 {
    public final CollectorContext<?> owner;

    @Override
    public final Object invoke(Object count, Object element) {
        int intValue = ((Number) count).intValue();
        CoroutineContext.Element element1 = (CoroutineContext.Element) element;
        CoroutineContext.Key key = element1.getKey();
        CoroutineContext.Element contextElement = owner.context.f(key);
        int unused = Job.a;
        // Starts from the emitting job and follows parent handles only while the current job is a
        // q_2 and is not the expected job; a null handle ends the climb with null.
        if (key == Job.Key.i) {
            Job job = (Job) contextElement;
            Job current = (Job) element1;
            while (true) {
                if (current == null) {
                    current = null;
                    break;
                }
                if (current == job || !(current instanceof q_2)) {
                    break;
                }
                ChildHandle handle = ((q_2) current).P();
                if (handle != null) {
                    current = handle.getParent();
                    continue;
                }
                current = null;
            }
            // Reaching a different job, or null while a job is expected, means the emission came
            // from another coroutine.
            if (current != job) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + current + ", expected child of " + job
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        .toString());
            }
            // A null expected job leaves the count unchanged.
            if (job != null) {
                intValue++;
            }
        } else if (element1 != contextElement) {
            // Once set, later increments from Integer.MIN_VALUE keep the total far below any real
            // element count, so the mismatch stays visible.
            intValue = Integer.MIN_VALUE;
        } else {
            intValue++;
        }
        return intValue;
    }

    public FlowInvariantCheck(CollectorContext<?> owner) {
        super(2);
        this.owner = owner;
    }
}
