/*
 * Turns the drawn cell ids into one key, lets the view model's unlock decide, and on refusal
 * writes the wrong-pattern text into the message view before returning false.
 */
package app.password;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import tweeter.gif.twittervideodownloader.R;

/**
 * Opening the private area: the stored pattern; a wrong one is refused.
 */
public final class EnterPatternFragment extends PatternDetailFragment {
    @Override
    public boolean checkPattern(ArrayList<Integer> ids) {
        // The key built from the cell ids, not the raw list, is what gets compared.
        boolean unlocked = ((PasswordViewModel) this.viewModel.getValue()).unlock(PasswordViewModel.key(ids));
        if (!unlocked) {
            ((MaterialTextView) this.binding.tvMsg).setText(R.string.pattern_wrong);
        }
        return unlocked;
    }

    @Override
    public String getTitle() {
        return getString(R.string.pattern_enter);
    }
}
