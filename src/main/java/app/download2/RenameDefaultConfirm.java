package app.download2;

/**
 * No-op default for RenameDialogFragment.onConfirm; it accepts any name.
 */
public final class RenameDefaultConfirm extends fb.j_2 implements eb.l_2 {
    public static final RenameDefaultConfirm INSTANCE = new RenameDefaultConfirm();

    public RenameDefaultConfirm() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        fb.i_2.f((String) obj, "it");
        return ta.j_2.a;
    }
}
