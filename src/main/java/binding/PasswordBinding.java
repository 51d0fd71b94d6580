package binding;

import android.view.View;

/**
 * The views of fragment_password (type 2): the root, the app bar, the toolbar and the pattern pager.
 */
public final class PasswordBinding {
    public final View root;
    public final View appBar;
    public final View toolbar;
    public final View pager;
    /**
     * type is stored as passed. The fields are plain Views, so callers cast them to the classes
     * they use.
     */
    public final int type;

    public PasswordBinding(View root, View appBar, View toolbar, View pager, int type) {
        this.root = root;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.pager = pager;
        this.type = type;
    }
}
