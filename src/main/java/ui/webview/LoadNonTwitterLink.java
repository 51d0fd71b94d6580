/*
 * Observer body for BrowserFragment's submittedLink: loads each link into the web view and shows
 * it in the title, except links containing "twitter.com".
 */
package ui.webview;

import android.webkit.WebView;
import android.widget.TextView;

import browser.BrowserBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LoadNonTwitterLink extends Lambda implements Function1 {

  public final BrowserFragment fragment;

  public LoadNonTwitterLink(BrowserFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  /**
   * Generic entry point: casts the value to String, delegates, and returns Unit.
   */
  public Object invoke(Object value) {
    invoke((String) value);
    return Unit.INSTANCE;
  }

  public final void invoke(String link) {
    Intrinsics.checkNotNullExpressionValue(link, "link");
    // Case-sensitive substring test over the whole string, so a match in the path or query also
    // skips the link.
    if (!StringsKt.contains(link, "twitter.com", false)) {
      BrowserFragment fragment = this.fragment;

      BrowserBinding binding = fragment.binding;
      // Throws if the view has been destroyed and binding is null.
      Intrinsics.checkNotNull(binding);
      ((WebView) binding.webView).loadUrl(link);

      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((TextView) binding.title).setText(link);
    }
  }

}
