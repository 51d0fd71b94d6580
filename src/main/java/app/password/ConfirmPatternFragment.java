package app.password;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import tweeter.gif.twittervideodownloader.R;

/**
 * Setting up the private area, step 2: the same pattern again; another one is refused.
 */
public final class ConfirmPatternFragment extends PatternDetailFragment {
    @Override
    public boolean checkPattern(ArrayList<Integer> ids) {
        // The key of the drawn cell ids goes to confirmNew. On false the mismatch message is shown
        // and false is returned.
        boolean stored = ((PasswordViewModel) this.viewModel.getValue()).confirmNew(PasswordViewModel.key(ids));
        if (!stored) {
            ((MaterialTextView) this.binding.tvMsg).setText(R.string.pattern_mismatch);
        }
        return stored;
    }

    @Override
    public String getTitle() {
        return getString(R.string.pattern_confirm);
    }
}
