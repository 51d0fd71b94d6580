/*
 * LiveData Observer that forwards each new value to a wrapped Function1 and exposes that function
 * as its delegate. Equality and hash code follow the wrapped function, so wrappers around one
 * function act as the same observer key.
 */
package app.download2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class QualityObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public QualityObserver(Function1 function1) {
        this.function = function1;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        // Equal only to objects that are both Observer and FunctionAdapter and have an equal
        // delegate.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            z = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return z;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }
}
