/*
 * Keeps a fragment and, on each invoke, fetches a b1_2 from it, runs it through Intrinsics.e with
 * the label "requireActivity().viewModelStore", and returns it.
 */
package ui.webview;

import androidx.fragment.app.p_2;
import androidx.lifecycle.b1_2;

import functions.Function0;
import runtime.Intrinsics;
import runtime.Lambda;

public final class BrowserFragment$ViewModelStoreLambda extends Lambda implements Function0 {

  public final p_2 fragment;

  public BrowserFragment$ViewModelStoreLambda(p_2 fragment) {
    super(0);
    this.fragment = fragment;
  }

  public final b1_2 invoke() {
    b1_2 vs = this.fragment.N().V();
    Intrinsics.e(vs, "requireActivity().viewModelStore");
    return vs;
  }

}
