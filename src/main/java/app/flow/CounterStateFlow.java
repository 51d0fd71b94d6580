/*
 * Keeps an int counter behind the StateFlow interface, built on a shared flow that replays one
 * value and drops the oldest entry on overflow, so collectors see the latest count. getValue and
 * increment both hold the object's monitor while they read the newest slot, so an increment's read
 * and the write that follows cannot interleave with another synchronized caller.
 */
package app.flow;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.channels.BufferOverflow;

public final class CounterStateFlow extends SharedFlowImpl<Integer> implements StateFlow {
    @Override
    public final Object getValue() {
        Integer integer;
        synchronized (this) {
            Object[] slots = this.p;
            Intrinsics.checkNotNull(slots);
            // The slot is found by masking with length minus one, which only works when the array
            // length is a power of two.
            int index = (int) (q + (int) (n() + s - q) - 1L);
            integer = ((Number) slots[slots.length - 1 & index]).intValue();
        }
        return integer;
    }

    public final void increment(int amount) {
        synchronized (this) {
            Object[] slots = this.p;
            Intrinsics.checkNotNull(slots);
            int index = (int) (q + (int) (n() + s - q) - 1L);
            // Plain int addition wraps: a current value of Integer.MAX_VALUE plus 1 gives
            // Integer.MIN_VALUE.
            m(((Number) slots[slots.length - 1 & index]).intValue() + amount);
        }
    }

    public CounterStateFlow(int initial) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        m(initial);
    }
}
