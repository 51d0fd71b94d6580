/*
 * Observer body for VideoFragment's submittedLink: a link is loaded into the web view, shown in
 * the title and logged only when it parses as an http or https URL whose host is twitter.com or
 * one of its subdomains.
 */
package ui.webview;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Locale;

import browser.BrowserBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.Util;

public final class LoadTwitterLink extends Lambda implements Function1 {

  public final VideoFragment fragment;

  public LoadTwitterLink(VideoFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override public Object invoke(Object value) {
    String link = (String) value;
    Intrinsics.checkNotNullExpressionValue(link, "link");

    if (isTwitterLink(link)) {
      VideoFragment fragment = this.fragment;

      BrowserBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);

      ((WebView) binding.webView).loadUrl(link);
      binding = fragment.binding;

      Intrinsics.checkNotNull(binding);
      ((TextView) binding.title).setText(link);
      Util.log("load ".concat(link));
    }

    return Unit.INSTANCE;
  }

  private static boolean isTwitterLink(String link) {
    Uri uri = Uri.parse(link);
    String scheme = uri.getScheme();
    String host = uri.getHost();
    // Relative or malformed strings give a null scheme or host and are rejected.
    if (scheme == null || host == null) return false;
    if (!scheme.equalsIgnoreCase("https") && !scheme.equalsIgnoreCase("http")) return false;
    host = host.toLowerCase(Locale.ROOT);
    // Host "mobile.twitter.com" passes through the suffix test; "nottwitter.com" fails because the
    // suffix requires the leading dot.
    return host.equals("twitter.com") || host.endsWith(".twitter.com");
  }

}
