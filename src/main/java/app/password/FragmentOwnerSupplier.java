/*
 * Returns the fragment it was built with. PasswordFragment passes itself, so its view model is
 * scoped to its own store and not to a parent's store.
 */
package app.password;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerSupplier extends Lambda implements Function0 {
  public final Fragment fragment;

  public FragmentOwnerSupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return this.fragment;
  }
}
