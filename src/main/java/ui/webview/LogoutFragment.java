/*
 * Shows a web view that loads the Twitter logout page. onCreateView inflates the layout, looks up
 * the home button, address text and web view in turn, and wraps them in a LogoutBinding. It then
 * enables JavaScript and cookies and wires the button to BackClickListener. onDestroyView drops
 * the binding.
 */
package ui.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import actions.BackClickListener;
import layout.LogoutBinding;
import kotlin.jvm.internal.Intrinsics;
import tweeter.gif.twittervideodownloader.R;

public final class LogoutFragment extends Fragment {

  public LogoutBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    View view = inflater.inflate(R.layout.fragment_webview_log_out, container, false);
    // id always names the view currently being looked up, so a failed lookup reports the first
    // missing one.
    int id = R.id.btnHome;

    MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnHome);

    if (button != null) {
      id = R.id.etAddress;

      TextView addressView = (TextView) ViewBindings.findChildViewById(view, R.id.etAddress);

      if (addressView != null) {
        id = R.id.webView;

        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);

        if (webView != null) {
          binding = new LogoutBinding((ConstraintLayout) view, button, addressView, webView, 3);

          // Pending cookies are flushed to storage before acceptance is switched on for the logout
          // page.
          CookieManager.getInstance().flush();
          CookieManager.getInstance().setAcceptCookie(true);

          ((WebView) binding.webView).setWebViewClient(new EmptyWebViewClient());

          WebSettings webSettings = ((WebView) binding.webView).getSettings();
          webSettings.setJavaScriptEnabled(true);

          ((WebView) binding.webView).loadUrl("https://twitter.com/logout");
          ((TextView) binding.title).setSelected(true);

          ((MaterialButton) binding.button).setOnClickListener(new BackClickListener(16, this));

          // Only a default branch exists, so every kind value returns the root.
          switch (binding.kind) {
            default:
              ConstraintLayout root = (ConstraintLayout) binding.root;
              Intrinsics.checkNotNullExpressionValue(root, "binding.root");
              return root;
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);

    // Any failed lookup ends here with a NullPointerException naming the missing id's resource
    // name, for example the web view when the button and address text exist.
    throw  new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override public void onDestroyView() {
    // Later code sees null instead of views from the destroyed layout.
    binding = null;
    super.onDestroyView();
  }

}
