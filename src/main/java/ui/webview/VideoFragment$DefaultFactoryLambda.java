/*
 * Stateless supplier of DownloadViewModel.FACTORY; every invoke returns that same static field,
 * and INSTANCE is shared by all callers.
 */
package ui.webview;

import functions.Function0;
import app.home.DownloadViewModel;
import runtime.Lambda;

public final class VideoFragment$DefaultFactoryLambda extends Lambda implements Function0 {

  public static final VideoFragment$DefaultFactoryLambda INSTANCE = new VideoFragment$DefaultFactoryLambda();

  public VideoFragment$DefaultFactoryLambda() {
    super(0);
  }

  public final Object invoke() {
    return DownloadViewModel.FACTORY;
  }

}
