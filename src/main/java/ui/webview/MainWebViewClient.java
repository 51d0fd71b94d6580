/*
 * Drives VideoFragment's web view. On each resource load it evaluates pageScript with
 * IntroDialogCallback, then tests the URL: video-like URLs are added to the view model's
 * capturedLinks and cause sendHtmlScript to be loaded into the web view. onPageStarted empties
 * capturedLinks and shows the new URL in the title; onPageFinished only logs.
 */
package ui.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import browser.BrowserBinding;
import app.home.DownloadViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.Util;

public final class MainWebViewClient extends WebViewClient {

  public final VideoFragment fragment;

  public MainWebViewClient(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onLoadResource(WebView view, String url) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(url, "url");

    VideoFragment fragment = this.fragment;
    BrowserBinding binding = fragment.binding;

    // The fragment's view is gone: nothing to run the script in.
    if (binding == null) return;

    ((WebView)binding.webView).evaluateJavascript((String) fragment.getViewModel().pageScript.getValue(),
        new IntroDialogCallback(fragment));
    boolean found = true;

    DownloadViewModel viewModel = fragment.getViewModel();

    boolean isVideoUrl;

    // HLS variant playlists, or mp4 files outside "/vid/0/0", count as video resources.
    if (!StringsKt.contains(url, ".m3u8", true) || !StringsKt.contains(url, "variant_version", true)) {
      // A URL with ".M3U8" and "Variant_Version" counts through the case-insensitive test; one
      // with ".mp4" counts unless it contains "/vid/0/0"; both mp4 tests are case-sensitive.
      if (!StringsKt.contains(url, "/vid/0/0", false) && StringsKt.contains(url, ".mp4", false)) {
        isVideoUrl = true;
      } else {
        isVideoUrl = false;
      }
    } else {
      isVideoUrl = true;
    }

    if (isVideoUrl) {
      viewModel.capturedLinks.add(url);
      Util.log("onLoadResource: ".concat(url));
    } else {
      found = false;
    }

    if (found) {
      binding = this.fragment.binding;
      // The binding is read again, and the script load is skipped if it is null.
      if (binding == null) return;

      ((WebView)binding.webView).loadUrl((String) fragment.getViewModel().sendHtmlScript.getValue());
    }
  }

  @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);

    VideoFragment fragment = this.fragment;

    // Cleared before the binding check, so links from the previous page are dropped even without a
    // view.
    fragment.getViewModel().capturedLinks.clear();
    BrowserBinding binding = fragment.binding;
    if (binding == null) return;
    ((TextView) binding.title).setText(url);
  }

  @Override public void onPageFinished(WebView view, String url) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(url, "url");

    Util.log("onPageFinished: ".concat(url));
  }

}
