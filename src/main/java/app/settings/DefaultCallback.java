/*
 * Stateless no-argument callback that only returns Unit; DownloadPathFragment uses the shared
 * INSTANCE as the starting value of onPhoneSelected.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCallback extends Lambda implements Function0 {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    public DefaultCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
