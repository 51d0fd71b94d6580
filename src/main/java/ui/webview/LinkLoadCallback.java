/*
 * Receives the jsonLdScript result from FragmentWebViewClient. A result other than "-1" marks the
 * client's page busy, then pairs the title text with the result and launches
 * ArticleDetailCoroutine in the view model's scope.
 */
package ui.webview;

import android.webkit.ValueCallback;
import android.widget.TextView;

import browser.BrowserBinding;
import app.home.ArticleDetailCoroutine;
import app.home.DownloadViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LinkLoadCallback implements ValueCallback {

  public final FragmentWebViewClient client;
  public final BrowserFragment fragment;

  public LinkLoadCallback(FragmentWebViewClient client, BrowserFragment fragment) {
    this.client = client;
    this.fragment = fragment;
  }

  @Override public void onReceiveValue(Object value) {
    FragmentWebViewClient client = this.client;
    Intrinsics.checkNotNullParameter(client, "this$0");
    BrowserFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$1");

    if (!Intrinsics.areEqual((String) value, "-1")) {
      // Set before the binding check, so even with the view gone no further script runs for this
      // page.
      client.pageBusy = true;
      DownloadViewModel viewModel = (DownloadViewModel) fragment.viewModel.getValue();
      BrowserBinding binding = fragment.binding;
      // The fragment's view is gone: no page link to read.
      if (binding == null) return;
      // The title holds the URL written by onPageStarted or by LoadNonTwitterLink, whichever ran
      // last.
      final String link = ((TextView) binding.title).getText().toString();
      String result = (String) value;
      Intrinsics.checkNotNullExpressionValue(result, "it");
      Intrinsics.checkNotNullParameter(link, "link");
      // The coroutine belongs to the view model scope, so it keeps running after the fragment's
      // view is destroyed.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArticleDetailCoroutine(viewModel, link, result, null));
    }
  }

}
