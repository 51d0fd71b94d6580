/*
 * A shared, stateless no-argument callback whose invoke() does nothing and returns Unit, usable
 * wherever a Function0 default is needed.
 */
package app.download2;

public final class EnjoyDefaultLeftClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EnjoyDefaultLeftClick INSTANCE = new EnjoyDefaultLeftClick();

    public EnjoyDefaultLeftClick() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
