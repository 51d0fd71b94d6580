package tweeter.gif.twittervideodownloader.ui.setting;

import androidx.lifecycle.Observer;

import eb.Function1;

import fb.FunctionAdapter;
import fb.Intrinsics;

/**
 * Observer that forwards each value to a function; equal to any adapter of the same function.
 */
public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 a() {
        return this.function;
    }

    @Override
    public final void b(Object obj) {
        this.function.b(obj);
    }

    /**
     * Two adapters count as equal when they wrap equal functions, so the same function is not
     * added twice as an observer.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.a(this.function, ((FunctionAdapter) other).a());
    }

    @Override
    public final int hashCode() {
        // Matches equals: the hash is taken from the wrapped function only.
        return this.function.hashCode();
    }
}
