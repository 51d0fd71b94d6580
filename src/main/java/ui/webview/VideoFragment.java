package ui.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.p_2;
import androidx.lifecycle.x0_2;

import com.google.android.material.button.MaterialButton;

import actions.ClickActionA;
import browser.BrowserBinding;
import app.home.ArticleSearchCoroutine;
import app.home.DownloadViewModel;
import runtime.Intrinsics;
import runtime.Reflection;
import tasks.DbCursorUtil;

/**
 * Video screen that loads Twitter links and collects video resources through a script bridge.
 */
public final class VideoFragment extends p_2 {

  public static final int UNSET = 0;

  public BrowserBinding binding;

  public final x0_2 viewModel;

  @Override
  public View w(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
    Intrinsics.f(inflater, "inflater");

    BrowserBinding b = BrowserBinding.inflate(inflater, container);
    binding = b;

    WebView webView = (WebView) b.webView;
    webView.setWebViewClient(new MainWebViewClient(this));
    webView.setWebChromeClient(new LoggingChromeClient());
    webView.getSettings().setJavaScriptEnabled(true);
    // Page scripts call JsBridge as "android"; only methods marked @JavascriptInterface are
    // reachable.
    webView.addJavascriptInterface(new JsBridge(), "android");

    CookieManager.getInstance().flush();
    CookieManager.getInstance().setAcceptCookie(true);

    ((TextView) b.title).setSelected(true);
    ((MaterialButton) b.button).setOnClickListener(new ClickActionA(15, this));

    // Each new fileName value is loaded only if it passes the Twitter host check.
    getViewModel().fileName.e(m(), new VideoFragment$FunctionObserver(new LoadTwitterLink(this)));

    ConstraintLayout root = (ConstraintLayout) b.root;
    Intrinsics.e(root, "binding.root");
    return (View) root;
  }

  public VideoFragment() {
    VideoFragment$DefaultFactoryLambda factory = VideoFragment$DefaultFactoryLambda.INSTANCE;

    // Uses the activity's store, so this screen shares the view model with the browser screen.
    viewModel = androidx.activity.p_2.v(this,
        Reflection.a(DownloadViewModel.class),
        new VideoFragment$ViewModelStoreLambda(this),
        new VideoFragment$ViewModelFactoryLambda(this),
        factory);
  }

  public DownloadViewModel getViewModel() {
    return (DownloadViewModel) viewModel.getValue();
  }

  /**
   * Drops the binding; the web view clients check it for null before use.
   */
  @Override public void y() {
    binding = null;
    L = true;
  }

  // Exposed to page scripts under the name "android".
  public final class JsBridge {

    /**
     * May be called off the main thread; null or empty arrays start no search.
     */
    @JavascriptInterface
    public void onBody(String[] keys) {
      DownloadViewModel viewModel = getViewModel();

      boolean empty;

      if ((keys == null || keys.length == 0)) empty = true;
      else empty = false;

      if (!empty)
        DbCursorUtil.launch(DbCursorUtil.viewModelScope(viewModel), null, new ArticleSearchCoroutine(viewModel, keys, null), 3);
    }

  }

}
