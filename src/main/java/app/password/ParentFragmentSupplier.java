/*
 * Finds the fragment that a PatternDetailFragment is nested in, so that the detail page can use
 * that fragment's view model store. It has no fallback owner: it throws whenever there is no
 * parent.
 */
package app.password;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentSupplier extends Lambda implements Function0 {
  public final PatternDetailFragment fragment;

  public ParentFragmentSupplier(PatternDetailFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    Fragment fragment = this.fragment;
    Fragment parent = fragment.getParentFragment();
    // Any non-null parent is returned. Otherwise the error message tells apart a fragment attached
    // straight to a host context from one that is not attached at all, and both cases throw
    // IllegalStateException.
    if (parent != null) {
      return parent;
    } else if (fragment.getContext() != null) {
      Object host = fragment.getContext();
      throw new IllegalStateException("Fragment " + fragment + " is not a child Fragment, it is directly attached to " + host);
    } else {
      throw new IllegalStateException(("Fragment " + fragment + " is not attached to any Fragment or host").toString());
    }
  }
}
