package app.download2;

import app.home.DownloadViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless supplier that always returns the same view model factory.
 */
public final class ResultSupplier extends Lambda implements Function0 {
  public static final ResultSupplier INSTANCE = new ResultSupplier();

  public ResultSupplier() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return DownloadViewModel.FACTORY;
  }
}
