/*
 * Supplies the shared DownloadViewModel factory as a no-argument Kotlin function, so callers can
 * fetch it lazily through the single reused INSTANCE.
 */
package app.download2;

import app.home.DownloadViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadViewModelFactorySupplier extends Lambda implements Function0 {
  public static final DownloadViewModelFactorySupplier INSTANCE = new DownloadViewModelFactorySupplier();

  public DownloadViewModelFactorySupplier() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return DownloadViewModel.FACTORY;
  }
}
