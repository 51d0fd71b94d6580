/*
 * Marks one throwable as suppressed by another, using Throwable.addSuppressed found by reflection.
 * The lookup runs once, in a nested holder's static initializer, the first time addSuppressed
 * reads it. When no matching method exists, addSuppressed does nothing. Anything thrown by the
 * checks or the reflective call is rethrown as caught. An exception raised inside addSuppressed
 * itself therefore surfaces wrapped in InvocationTargetException.
 */
package util.suppress;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor {

    // Looks up Throwable.addSuppressed(Throwable) reflectively; null where it is not available.
    public static final class AddSuppressedMethodHolder {
        /**
         * Null when no public Throwable method named addSuppressed takes exactly one Throwable.
         */
        public static final Method addSuppressedMethod;
        static {
            Method addSuppressed = null;
            Method getSuppressed = null;

            // getMethods lists public methods, inherited ones included. Both loops reuse the same
            // array.
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            for (Method it : throwableMethods) {
                if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = it.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // Passes only when there is exactly one parameter and it is Throwable. For
                    // zero or two parameters the left side is null, and the comparison fails.
                    if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                        addSuppressed = it;
                        break;
                    }
                }
            }

            addSuppressedMethod = addSuppressed;

            // getSuppressed is looked up, but the result is not used.
            for (Method it : throwableMethods) {
                if (Intrinsics.areEqual(it.getName(), "getSuppressed")) {
                    getSuppressed = it;
                    break;
                }
            }
        }
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            // Kotlin's null-parameter check throws before any reflection. The catch below rethrows
            // it unchanged.
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method addSuppressedMethod = AddSuppressedMethodHolder.addSuppressedMethod;
            if (addSuppressedMethod != null) {
                // Calls cause.addSuppressed(exception).
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable th) {
            // rethrow never returns. The throw only satisfies the compiler's flow analysis.
            throw rethrow(th);
        }
    }

    public Random defaultPlatformRandom() {
        // Each call returns a new instance.
        return new FallbackThreadLocalRandom();
    }

    // Throws the given throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at runtime. Checked throwables pass through
        // without a throws clause at the call sites.
        throw (T) thrown;
    }
}
