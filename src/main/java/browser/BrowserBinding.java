/*
 * Inflates the web page layout and finds its three required child views by id, giving the caller
 * typed fields. If any is absent, it throws with the missing view's resource name rather than
 * returning a partial binding.
 */
package browser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tweeter.gif.twittervideodownloader.R;

/**
 * Binding of fragment_webview, the page of the video and browser screens: home button, address and
 * web view.
 */
public final class BrowserBinding {
    public final ConstraintLayout root;

    public final MaterialButton button;

    public final TextView title;

    public final WebView webView;

    public BrowserBinding(ConstraintLayout root, MaterialButton button, TextView title, WebView webView) {
        this.root = root;
        this.button = button;
        this.title = title;
        this.webView = webView;
    }

    public static BrowserBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller adds
        // the root itself.
        View rootView = inflater.inflate(R.layout.fragment_webview, parent, false);
        // id is reassigned before each lookup, so after a failed lookup it still holds the missing
        // id for the error message.
        int id = R.id.btnHome;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.etAddress;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.webView;
                WebView webView = ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    // The cast requires the layout's top element to be a ConstraintLayout.
                    return new BrowserBinding((ConstraintLayout) rootView, button, title, webView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
