/*
 * A WebChromeClient whose progress callback only calls the base class and adds no behavior.
 */
package ui.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class SilentChromeClient extends WebChromeClient {

  @Override public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
  }

}
