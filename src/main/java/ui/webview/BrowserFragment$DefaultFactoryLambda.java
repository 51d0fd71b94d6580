/*
 * Returns DownloadViewModel.FACTORY each time it is invoked; it holds no state, so the single
 * INSTANCE serves every caller.
 */
package ui.webview;

import functions.Function0;
import app.home.DownloadViewModel;
import runtime.Lambda;

public final class BrowserFragment$DefaultFactoryLambda extends Lambda implements Function0 {

  public static final BrowserFragment$DefaultFactoryLambda INSTANCE = new BrowserFragment$DefaultFactoryLambda();

  public BrowserFragment$DefaultFactoryLambda() {
    super(0);
  }

  public final Object invoke() {
    return DownloadViewModel.FACTORY;
  }

}
