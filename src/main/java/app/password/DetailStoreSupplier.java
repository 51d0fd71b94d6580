/*
 * Returns the view model store of the lazily resolved parent fragment. The detail page's view
 * model is kept in the parent's store, not in the detail page's own store.
 */
package app.password;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetailStoreSupplier extends Lambda implements Function0 {
  public final Lazy lazyOwner;

  public DetailStoreSupplier(Lazy lazyOwner) {
    super(0);
    this.lazyOwner = lazyOwner;
  }

  @Override
  public final Object invoke() {
    // Getting the lazy value runs the parent lookup on first use. A detail page that is not nested
    // in a fragment therefore throws IllegalStateException here, or in whichever supplier resolves
    // the lazy first.
    ViewModelStore store = ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
    return store;
  }
}
