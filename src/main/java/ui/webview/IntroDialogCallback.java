/*
 * Receives the result of the view model's pageScript run by MainWebViewClient. Any result but "-1"
 * switches the hosting MainActivity's view pager to item 1 without animation and, when the
 * showWebIntroProp preference is true, shows IntroDialogFragment.
 */
package ui.webview;

import android.webkit.ValueCallback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.MainBinding;
import app.download2.IntroDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import tweeter.gif.twittervideodownloader.pref.Pref;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class IntroDialogCallback implements ValueCallback {

  public final VideoFragment fragment;

  public IntroDialogCallback(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onReceiveValue(Object value) {
    Fragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");

    if (Intrinsics.areEqual((String) value, "-1")) return;

    MainActivity activity = null;
    FragmentActivity host = fragment.getActivity();

    // A null host or a host of another type fails instanceof, so nothing happens.
    if (host instanceof MainActivity) {
      activity = (MainActivity) host;
    }

    if (activity != null) {
      MainBinding binding = activity.binding;

      // An unset activity binding throws an uninitialized-property exception instead of
      // continuing.
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }

      binding.viewPager2.setCurrentItem(1, false);
      Pref pref = Pref.instance;

      pref.getClass();

      // The preference is read on every qualifying result, so a new dialog is shown for each such
      // result while it stays true.
      if ((Boolean) Pref.showWebIntroProp.getValue(pref, Pref.delegatedProperties[18]))
        (new IntroDialogFragment()).show(activity.getSupportFragmentManager(), "IntroDialogFragment");
    }
  }

}
