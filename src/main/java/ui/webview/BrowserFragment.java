package ui.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;

import com.google.android.material.button.MaterialButton;

import actions.HomePageClickListener;
import browser.BrowserBinding;
import app.home.DownloadViewModel;
import app.home.FragmentViewModelFactoryProvider;
import app.home.FragmentViewModelStoreProvider;
import app.home.LiveDataCallback;
import app.home.ViewModelClassProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Browser screen whose view model is shared through the activity's store.
 */
public final class BrowserFragment extends Fragment {
  public BrowserBinding binding;

  public final Lazy viewModel;

  public BrowserFragment() {
    ViewModelClassProvider factory = ViewModelClassProvider.instance;

    // The view model is shared with other fragments created the same way, so they see the same
    // submittedLink values.
    viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(DownloadViewModel.class),
        new FragmentViewModelStoreProvider(this),
        new FragmentViewModelFactoryProvider(this),
        factory);
  }

  /**
   * Builds the web view and its clients, and loads each new submittedLink value unless it contains
   * "twitter.com".
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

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
    ((MaterialButton) b.button).setOnClickListener(new HomePageClickListener(14, this));

    ((DownloadViewModel) viewModel.getValue()).submittedLink.observe(getViewLifecycleOwner(), new LiveDataCallback(new LoadNonTwitterLink(this)));

    ConstraintLayout root = (ConstraintLayout) b.root;
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  /**
   * Drops the binding; later callbacks find it null and skip instead of touching the old view.
   */
  @Override public void onDestroyView() {
    binding = null;
    super.onDestroyView();
  }

}
