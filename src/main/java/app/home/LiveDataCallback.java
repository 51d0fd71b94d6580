/*
 * Adapts a Kotlin one-argument function into a LiveData Observer by passing each emitted value to
 * that function. Equality and hash code depend only on the wrapped function, so two adapters
 * around the same function instance compare equal.
 */
package app.home;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataCallback implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataCallback(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object must implement both interfaces. An Observer that is not a
        // FunctionAdapter is never equal, even if it wraps the same logic.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        Object functionDelegate = ((FunctionAdapter) obj).getFunctionDelegate();
        return Intrinsics.areEqual(this.function, functionDelegate);
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
