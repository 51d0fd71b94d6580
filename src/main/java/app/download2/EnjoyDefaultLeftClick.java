package app.download2;

/**
 * No-op default for EnjoyDialogFragment.onLeftClick.
 */
public final class EnjoyDefaultLeftClick extends fb.j_2 implements eb.a_2 {
    public static final EnjoyDefaultLeftClick INSTANCE = new EnjoyDefaultLeftClick();

    public EnjoyDefaultLeftClick() {
        super(0);
    }

    @Override
    public final Object d() {
        return ta.j_2.a;
    }
}
