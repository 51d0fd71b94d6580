package layoutbinding;

import android.view.View;

/**
 * The views of fragment_password_detail: the pattern view, the message and the title.
 */
public final class PasswordDetailBinding {
    public final View root;
    public final View patternLockView;
    public final View tvMsg;
    public final View tvTitle;

    /**
     * All fields are plain Views; callers cast the pattern view and the texts to the classes they
     * use.
     */
    public PasswordDetailBinding(View root, View patternLockView, View tvMsg, View tvTitle) {
        this.root = root;
        this.patternLockView = patternLockView;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }
}
