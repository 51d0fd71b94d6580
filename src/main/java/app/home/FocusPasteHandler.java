/*
 * Callback that ignores its Integer argument and asks the HomeFragment to paste from the
 * clipboard, returning Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FocusPasteHandler extends Lambda implements Function1 {
  public final HomeFragment fragment;

  @Override
  public final Object invoke(Object object) {
    // Only cast; a non-Integer argument throws ClassCastException.
    Integer value = (Integer) object;
    this.fragment.pasteFromClipboard();
    return Unit.INSTANCE;
  }

  public FocusPasteHandler(HomeFragment homeFragment) {
    super(1);
    this.fragment = homeFragment;
  }
}
