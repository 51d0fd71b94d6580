package app.password;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.u0_2;

import tweeter.gif.twittervideodownloader.pref.Pref;

/**
 * Shared status for the password screens, with the stored pattern loaded once at creation.
 */
public final class PasswordViewModel extends ViewModel {
  public final f0_2<Integer> mutableStatus = new f0_2<>();
  public final f0_2 status = mutableStatus;
  /**
   * Emits whether the current status is one of the states the filter selects.
   */
  public final e0_2 filteredStatus = u0_2.a(status, SpecialStateFilter.INSTANCE);
  public String pattern;

  public PasswordViewModel() {
    // An empty stored value means no pattern has been set.
    this.pattern = Pref.INSTANCE.getTutorial2();
    // State 1 when no pattern is stored, state 5 otherwise.
    status.k(this.pattern.length() == 0 ? Integer.valueOf(1) : Integer.valueOf(5));
  }
}
