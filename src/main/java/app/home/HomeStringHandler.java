/*
 * One-argument Kotlin function that, given a String, calls the owner fragment's getViewModel and
 * returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeStringHandler extends Lambda implements Function1 {
    public final HomeFragment owner;

    public HomeStringHandler(HomeFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke( Object o ) {
        String msg = (String) o;
        owner.getViewModel();
        return Unit.INSTANCE;
    }
}
