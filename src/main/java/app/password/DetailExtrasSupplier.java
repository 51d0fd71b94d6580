/*
 * Supplies the creation extras for PatternDetailFragment's view model. It asks the lazily resolved
 * parent owner for its default extras and falls back to the empty extras when the owner does not
 * provide them.
 */
package app.password;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailExtrasSupplier extends Lambda implements Function0 {
  /**
   * This Lazy is shared with DetailStoreSupplier and DetailFactorySupplier, so the parent is
   * looked up only once.
   */
  public final Lazy lazyOwner;

  public DetailExtrasSupplier(Lazy lazyOwner) {
    super(0);
    this.lazyOwner = lazyOwner;
  }

  @Override
  public final Object invoke() {
    ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
    // A parent that does not implement HasDefaultViewModelProviderFactory yields null here, and
    // that leads to CreationExtras.Empty below.
    HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
    CreationExtras extras = null;
    if (factoryOwner != null) {
      extras = factoryOwner.getDefaultViewModelCreationExtras();
    }
    CreationExtras extras2 = extras;
    if (extras2 == null) {
      return CreationExtras.Empty.INSTANCE;
    }
    return extras2;
  }
}
