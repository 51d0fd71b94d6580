package layout;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_webview_log_out, the log-out page: home button, address and web view. The kind
 * tells the layouts of the merged binding apart.
 */
public final class LogoutBinding {
    public final ConstraintLayout root;

    public final MaterialButton button;

    public final TextView title;

    public final WebView webView;

    public final int kind;

    /**
     * The constructor checks nothing; the caller must find all four views and pick the kind.
     */
    public LogoutBinding(ConstraintLayout root, MaterialButton button, TextView title, WebView webView, int kind) {
        this.root = root;
        this.button = button;
        this.title = title;
        this.webView = webView;
        this.kind = kind;
    }
}
