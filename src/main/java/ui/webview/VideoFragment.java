/*
 * Hosts the Twitter-only browser page. onCreateView inflates a BrowserBinding, attaches
 * MainWebViewClient, LoggingChromeClient and a JsBridge named "android", enables JavaScript and
 * cookies, and observes submittedLink through LoadTwitterLink. The view model is created lazily
 * and reached through getViewModel by the client and the bridge. Page scripts call back through
 * JsBridge.onBody, which launches ArticleSearchCoroutine.
 */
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;

import com.google.android.material.button.MaterialButton;

import actions.HomePageClickListener;
import browser.BrowserBinding;
import app.home.ArticleSearchCoroutine;
import app.home.DownloadViewModel;
import app.home.FragmentViewModelFactoryProvider;
import app.home.FragmentViewModelStoreProvider;
import app.home.LiveDataCallback;
import app.home.ViewModelClassProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VideoFragment extends Fragment {

  /**
   * Set in onCreateView and nulled in onDestroyView; callbacks read it before touching views.
   */
  public BrowserBinding binding;

  public final Lazy viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    BrowserBinding b = BrowserBinding.inflate(inflater, container);
    binding = b;

    WebView webView = (WebView) b.webView;
    webView.setWebViewClient(new MainWebViewClient(this));
    webView.setWebChromeClient(new LoggingChromeClient());
    webView.getSettings().setJavaScriptEnabled(true);
    // Every @JavascriptInterface method of the bridge becomes callable from page scripts as a
    // method of window.android.
    webView.addJavascriptInterface(new JsBridge(), "android");

    CookieManager.getInstance().flush();
    CookieManager.getInstance().setAcceptCookie(true);

    ((TextView) b.title).setSelected(true);
    ((MaterialButton) b.button).setOnClickListener(new HomePageClickListener(15, this));

    // Each new submittedLink value is loaded only if it passes the Twitter host check.
    getViewModel().submittedLink.observe(getViewLifecycleOwner(), new LiveDataCallback(new LoadTwitterLink(this)));

    ConstraintLayout root = (ConstraintLayout) b.root;
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  public VideoFragment() {
    ViewModelClassProvider factory = ViewModelClassProvider.instance;

    // Created on the first getValue from the given store and factory providers, not in the
    // constructor.
    viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(DownloadViewModel.class),
        new FragmentViewModelStoreProvider(this),
        new FragmentViewModelFactoryProvider(this),
        factory);
  }

  /**
   * The client and the bridge both go through this Lazy, so they share one view model instance.
   */
  public DownloadViewModel getViewModel() {
    return (DownloadViewModel) viewModel.getValue();
  }

  @Override public void onDestroyView() {
    // After this, MainWebViewClient returns early on the null binding, while LoadTwitterLink's
    // checkNotNull throws.
    binding = null;
    super.onDestroyView();
  }

  // Exposed to page scripts under the name "android".
  public final class JsBridge {

    /**
     * WebView calls this on its own background thread, not the main thread; it touches no views
     * and passes the keys to ArticleSearchCoroutine in the view model scope.
     */
    @JavascriptInterface
    public void onBody(String[] keys) {
      DownloadViewModel viewModel = getViewModel();

      boolean empty;

      // Null or zero-length arrays start nothing.
      if ((keys == null || keys.length == 0)) empty = true;
      else empty = false;

      if (!empty)
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArticleSearchCoroutine(viewModel, keys, null));
    }

  }

}
