/*
 * Wraps a LoadTwitterLink for g0_2 and FunctionAdapter; b hands its argument to the function
 * unchanged.
 */
package ui.webview;

import androidx.lifecycle.g0_2;

import functions.Function1;
import runtime.FunctionAdapter;
import runtime.Intrinsics;

public final class VideoFragment$FunctionObserver implements g0_2, FunctionAdapter {

  public final Function1 function;

  public VideoFragment$FunctionObserver(LoadTwitterLink function) {
    this.function = function;
  }

  public Function1 getFunctionDelegate() {
    return function;
  }

  @Override public void b(Object o) {
    function.invoke(o);
  }

  /**
   * Equality goes by delegate only: two wrappers around one function are equal and share a hash
   * code.
   */
  @Override public boolean equals(Object o) {
    if (o instanceof g0_2 && o instanceof FunctionAdapter) {
      Function1 other = ((FunctionAdapter) o).getFunctionDelegate();
      return Intrinsics.areEqual(function, other);
    }

    return false;
  }

  @Override public int hashCode() {
    return function.hashCode();
  }
}
