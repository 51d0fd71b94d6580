/*
 * Adapts a Kotlin Function1 to a LiveData Observer: each onChanged value is passed straight to the
 * wrapped function. Equality and hash code follow the wrapped function. LiveData compares
 * observers by equality, so it treats two wrappers around one function as the same observer.
 */
package app.download2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PostObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public PostObserver(PostActionsBinder postActionsBinder) {
        this.function = postActionsBinder;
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
        // Only objects that are both Observer and FunctionAdapter can be equal; a plain Observer
        // wrapping the same function is not.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            z = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return z;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }
}
