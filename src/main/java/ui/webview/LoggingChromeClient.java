/*
 * Logs every page-load progress value reported to the web view, after the base class has handled
 * it.
 */
package ui.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import util.Util;

public final class LoggingChromeClient extends WebChromeClient {

  @Override public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    Util.log("progress: " + newProgress);
  }

}
