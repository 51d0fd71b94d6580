/*
 * Zero-argument function that always returns MainViewModel.Companion; the shared INSTANCE spares
 * callers from creating their own.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConvertFragmentDefaultFactoryLambda extends Lambda implements Function0 {
    public static final ConvertFragmentDefaultFactoryLambda INSTANCE = new ConvertFragmentDefaultFactoryLambda();

    public ConvertFragmentDefaultFactoryLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MainViewModel.Companion;
    }
}
