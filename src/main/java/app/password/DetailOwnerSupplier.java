/*
 * Wraps ParentFragmentSupplier as the owner function that PatternDetailFragment turns into a lazy.
 * As a result, the detail page's view model owner is its parent fragment.
 */
package app.password;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailOwnerSupplier extends Lambda implements Function0 {
  public final Function0 ownerSupplier;

  public DetailOwnerSupplier(ParentFragmentSupplier ownerSupplier) {
    super(0);
    this.ownerSupplier = ownerSupplier;
  }

  @Override
  public final Object invoke() {
    // The cast succeeds for any Fragment, because androidx fragments are ViewModelStoreOwners.
    return (ViewModelStoreOwner) this.ownerSupplier.invoke();
  }
}
