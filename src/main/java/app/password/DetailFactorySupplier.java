/*
 * Picks the factory that builds PatternDetailFragment's view model. It prefers the parent owner's
 * default factory and otherwise uses the detail fragment's own default factory.
 */
package app.password;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetailFactorySupplier extends Lambda implements Function0 {
  public final Fragment fragment;
  /**
   * This Lazy is shared with the store and extras suppliers, so every one of them sees the same
   * parent.
   */
  public final Lazy lazyOwner;

  public DetailFactorySupplier(Fragment fragment, Lazy lazyOwner) {
    super(0);
    this.fragment = fragment;
    this.lazyOwner = lazyOwner;
  }

  @Override
  public final Object invoke() {
    ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
    HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
    ViewModelProvider.Factory factory = null;
    // The assignment inside the condition runs only when factoryOwner is non-null. A missing
    // interface or a null factory from the parent both fall through to the fragment's own factory.
    if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
      factory = this.fragment.getDefaultViewModelProviderFactory();
    }
    ViewModelProvider.Factory defaultFactory = factory;
    // If even the fragment's factory is null, this call throws a NullPointerException instead of
    // returning null to the view model lazy.
    Intrinsics.checkNotNullExpressionValue(defaultFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
    return defaultFactory;
  }
}
