package app.password;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.List;

import tweeter.gif.twittervideodownloader.pref.Pref;

/**
 * Shared status for the password screens, with the stored pattern loaded once at creation.
 */
public final class PasswordViewModel extends ViewModel {
  public final MutableLiveData<Integer> mutableStatus = new MutableLiveData<>();
  public final MutableLiveData<Integer> status = mutableStatus;
  /**
   * Emits whether the current status is one of the states the filter selects.
   */
  public final LiveData<Boolean> filteredStatus = Transformations.map(status, SpecialStateFilter.INSTANCE);
  public String pattern;
  /** The pattern drawn first while setting one up. */
  public String newPattern;

  public PasswordViewModel() {
    // An empty stored value means no pattern has been set.
    this.pattern = Pref.INSTANCE.getTutorial();
    // State 1 when no pattern is stored, state 5 otherwise.
    status.setValue(this.pattern.length() == 0 ? Integer.valueOf(1) : Integer.valueOf(5));
  }

  /** Status 1 (draw a new pattern): keeps it and asks for it again (status 2). */
  public boolean drawNew(String drawn) {
    this.newPattern = drawn;
    status.setValue(2);
    return true;
  }

  /** Status 2 (draw it again): the same pattern is stored (status 3); another one is refused. */
  public boolean confirmNew(String drawn) {
    if (!drawn.equals(this.newPattern)) {
      return false;
    }
    Pref.instance.setTutorial(drawn);
    this.pattern = drawn;
    status.setValue(3);
    return true;
  }

  /** Status 5 (draw the stored pattern): the right one unlocks (status 6). */
  public boolean unlock(String drawn) {
    if (!drawn.equals(this.pattern)) {
      return false;
    }
    status.setValue(6);
    return true;
  }

  /** A drawn pattern as it is stored: the cell ids in order. */
  public static String key(List<Integer> ids) {
    return TextUtils.join(",", ids);
  }
}
