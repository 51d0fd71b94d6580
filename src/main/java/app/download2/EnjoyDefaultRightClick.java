package app.download2;

/**
 * No-op default for EnjoyDialogFragment.onRightClick.
 */
public final class EnjoyDefaultRightClick extends fb.j_2 implements eb.a_2 {
    public static final EnjoyDefaultRightClick INSTANCE = new EnjoyDefaultRightClick();

    public EnjoyDefaultRightClick() {
        super(0);
    }

    @Override
    public final Object d() {
        return ta.j_2.a;
    }
}
