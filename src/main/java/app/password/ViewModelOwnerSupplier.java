/*
 * Wraps FragmentOwnerSupplier as the owner function that PasswordFragment turns into a lazy. As a
 * result, PasswordFragment owns its view model itself.
 */
package app.password;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerSupplier extends Lambda implements Function0 {
  public final Function0 ownerSupplier;

  public ViewModelOwnerSupplier(FragmentOwnerSupplier ownerSupplier) {
    super(0);
    this.ownerSupplier = ownerSupplier;
  }

  @Override
  public final Object invoke() {
    // The cast holds for any androidx Fragment, because Fragment is a ViewModelStoreOwner.
    return (ViewModelStoreOwner) this.ownerSupplier.invoke();
  }
}
