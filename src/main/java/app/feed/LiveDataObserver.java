package app.feed;

import androidx.lifecycle.g0_2;

/**
 * Wraps AdapterUpdater as a LiveData observer; equality follows the wrapped function.
 */
public final class LiveDataObserver implements g0_2, fb.e_2 {
    public final eb.l_2 function;

    public LiveDataObserver(AdapterUpdater adapterUpdater) {
        this.function = adapterUpdater;
    }

    @Override
    public final eb.l_2 a() {
        return this.function;
    }

    @Override
    public final void b(Object obj) {
        this.function.b(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        // Two wrappers of the same function compare equal, so removing an observer can match a
        // different wrapper instance.
        if ((obj instanceof g0_2) && (obj instanceof fb.e_2)) {
            z = fb.i_2.a(this.function, ((fb.e_2) obj).a());
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals by hashing only the wrapped function.
        return this.function.hashCode();
    }
}
