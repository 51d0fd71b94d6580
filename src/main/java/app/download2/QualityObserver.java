package app.download2;

import androidx.lifecycle.g0_2;

import eb.Function1;
import fb.FunctionAdapter;
import fb.Intrinsics;

/**
 * Adapts a function to a live data observer; equality and hash follow the wrapped function so the
 * same function counts as the same observer.
 */
public final class QualityObserver implements g0_2, FunctionAdapter {
    public final Function1 function;

    public QualityObserver(Function1 function1) {
        this.function = function1;
    }

    @Override // fb.FunctionAdapter
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.g0_2
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        // Any observer adapter wrapping an equal function is treated as equal.
        if ((obj instanceof g0_2) && (obj instanceof FunctionAdapter)) {
            z = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return z;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }
}
