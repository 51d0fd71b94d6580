package app.password;

import androidx.activity.p_2;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the store from the lazily resolved owner, so the owner is fixed on first access.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
  public final Lazy $lazyOwner$delegate;

  public ViewModelStoreSupplier(Lazy lazyOwner) {
    super(0);
    this.$lazyOwner$delegate = lazyOwner;
  }

  @Override
  public final Object invoke() {
    ViewModelStore store = p_2.k(this.$lazyOwner$delegate).getViewModelStore();
    Intrinsics.e(store, "owner.viewModelStore");
    return store;
  }
}
