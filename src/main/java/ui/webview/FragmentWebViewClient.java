/*
 * Drives the browser fragment's web view: each resource load evaluates the view model's
 * jsonLdScript, with LinkLoadCallback as receiver, until that callback sets pageBusy;
 * onPageStarted puts the new URL in the title and clears pageBusy so the next page is scanned
 * again. Both steps read the fragment's binding and skip when it is null.
 */
package ui.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import browser.BrowserBinding;
import app.home.DownloadViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentWebViewClient extends WebViewClient {
  // Set once the page script has returned a result for the current page.
  public boolean pageBusy;

  public final BrowserFragment fragment;

  public FragmentWebViewClient(BrowserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadResource(WebView view, String url) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(url, "url");
    // Skips every later resource once a result other than "-1" has arrived for this page.
    if (pageBusy) return;

    BrowserFragment fragment = this.fragment;
    BrowserBinding binding = fragment.binding;
    // The fragment's view is gone: nothing to run the script in.
    if (binding == null) return;

    ((WebView) binding.webView).evaluateJavascript((String) ((DownloadViewModel) fragment.viewModel.getValue())
        .jsonLdScript.getValue(), new LinkLoadCallback(this, fragment));
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);

    BrowserFragment fragment = this.fragment;

    BrowserBinding binding = fragment.binding;
    if (binding == null) return;

    ((TextView) binding.title).setText(url);

    // Reached only with a live binding; with none, pageBusy keeps its old value.
    pageBusy = false;
  }

  public void onPageFinished(WebView view, String url) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(url, "url");

  }

}
