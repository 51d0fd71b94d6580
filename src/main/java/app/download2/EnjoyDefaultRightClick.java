/*
 * A singleton no-argument callback whose invoke() has no effect and returns Unit, so it can fill a
 * Function0 slot without side effects.
 */
package app.download2;

public final class EnjoyDefaultRightClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EnjoyDefaultRightClick INSTANCE = new EnjoyDefaultRightClick();

    public EnjoyDefaultRightClick() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
