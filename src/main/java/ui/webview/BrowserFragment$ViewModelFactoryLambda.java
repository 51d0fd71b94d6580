/*
 * Keeps the given fragment and recomputes its value from it on each invoke; nothing is cached
 * between calls.
 */
package ui.webview;

import androidx.fragment.app.p_2;

import functions.Function0;
import runtime.Lambda;

public final class BrowserFragment$ViewModelFactoryLambda extends Lambda implements Function0 {

  public final p_2 fragment;

  public BrowserFragment$ViewModelFactoryLambda(p_2 fragment) {
    super(0);
    this.fragment = fragment;
  }

  public final Object invoke() {
    return this.fragment.N().J();
  }

}
