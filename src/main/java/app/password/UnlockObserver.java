package app.password;

import androidx.lifecycle.Observer;

import app.feed.LibraryFragment;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

/**
 * Once the pattern is stored or the right one drawn, leaves the pattern screen for the private
 * library.
 */
public final class UnlockObserver implements Observer<Boolean> {
    public final PasswordFragment fragment;

    public UnlockObserver(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean unlocked) {
        // Boolean.TRUE.equals treats null as false, so a null value never unboxes.
        if (Boolean.TRUE.equals(unlocked)) {
            // requireActivity throws once the fragment is detached, so the activity is taken
            // before the back stack is popped.
            MainActivity activity = (MainActivity) fragment.requireActivity();
            fragment.getParentFragmentManager().popBackStack();
            activity.showFragment(LibraryFragment.LibraryFragmentFactory.newInstance$default(true, false, 2));
        }
    }
}
