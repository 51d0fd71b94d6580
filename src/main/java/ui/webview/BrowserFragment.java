package ui.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.p_2;
import androidx.lifecycle.x0_2;

import com.google.android.material.button.MaterialButton;

import actions.ClickActionA;
import browser.BrowserBinding;
import app.home.DownloadViewModel;
import runtime.Intrinsics;
import runtime.Reflection;

/**
 * Browser screen whose view model is shared through the activity's store.
 */
public final class BrowserFragment extends p_2 {
  public static final int UNSET = 0;

  public BrowserBinding binding;

  public final x0_2 viewModel;

  public BrowserFragment() {
    BrowserFragment$DefaultFactoryLambda factory = BrowserFragment$DefaultFactoryLambda.INSTANCE;

    // The view model is shared with other fragments created the same way, so they see the same
    // fileName values.
    viewModel = androidx.activity.p_2.v(this,
        Reflection.a(DownloadViewModel.class),
        new BrowserFragment$ViewModelStoreLambda(this),
        new BrowserFragment$ViewModelFactoryLambda(this),
        factory);
  }

  /**
   * Builds the web view and its clients, and loads each new fileName value unless it contains
   * "twitter.com".
   */
  @Override
  public View w(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
    Intrinsics.f(inflater, "inflater");

    BrowserBinding b = BrowserBinding.inflate(inflater, container);
    binding = b;

    WebView webView = (WebView) b.webView;
    webView.setWebViewClient(new FragmentWebViewClient(this));
    webView.setWebChromeClient(new SilentChromeClient());
    // The script passed to evaluateJavascript needs JavaScript enabled.
    webView.getSettings().setJavaScriptEnabled(true);

    CookieManager.getInstance().flush();
    CookieManager.getInstance().setAcceptCookie(true);

    ((TextView) b.title).setSelected(true);
    ((MaterialButton) b.button).setOnClickListener(new ClickActionA(14, this));

    ((DownloadViewModel) viewModel.getValue()).fileName.e(m(), new BrowserFragment$FunctionObserver(new LoadNonTwitterLink(this)));

    ConstraintLayout root = (ConstraintLayout) b.root;
    Intrinsics.e(root, "binding.root");
    return (View) root;
  }

  /**
   * Drops the binding; later callbacks fail the null check instead of touching the old view.
   */
  @Override public void y() {
    binding = null;
    L = true;
  }

}
