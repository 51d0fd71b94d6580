/*
 * Callback that mirrors a loading flag in the HomeFragment's view: the progress bar shows while
 * loading and is removed otherwise, and the download button is enabled only when not loading.
 */
package app.home;

import android.view.View;

import app.binding.FragmentMainBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VisibilityToggleHandler extends Lambda implements Function1 {
  public final HomeFragment fragment;

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object object) {
    Boolean loading = (Boolean) object;
    FragmentMainBinding fragmentMainBinding = this.fragment.binding;
    Intrinsics.checkNotNull(fragmentMainBinding);
    // A null flag throws here, after the binding check.
    Intrinsics.checkNotNullExpressionValue(loading, "it");
    // GONE, not INVISIBLE, so the bar frees its layout space when not loading.
    fragmentMainBinding.progressBar.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
    FragmentMainBinding fragmentMainBinding2 = this.fragment.binding;
    Intrinsics.checkNotNull(fragmentMainBinding2);
    // true ^ loading negates the flag, so loading true disables the button.
    fragmentMainBinding2.btnDownload.setEnabled(true ^ loading.booleanValue());
    return Unit.INSTANCE;
  }

    public VisibilityToggleHandler(HomeFragment homeFragment) {
    super(1);
    this.fragment = homeFragment;
    }
}
