/*
 * Overrides nothing, so the web view gets WebViewClient's default handling for every callback.
 */
package ui.webview;

import android.webkit.WebViewClient;

public final class EmptyWebViewClient extends WebViewClient {
}
