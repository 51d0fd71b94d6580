package app.password;

import java.util.ArrayList;

import tweeter.gif.twittervideodownloader.R;

/**
 * Setting up the private area, step 1: draw a new unlock pattern.
 */
public final class NewPatternFragment extends PatternDetailFragment {
    @Override
    public boolean checkPattern(ArrayList<Integer> ids) {
        // No message is set here. The result of drawNew is returned unchanged.
        return ((PasswordViewModel) this.viewModel.getValue()).drawNew(PasswordViewModel.key(ids));
    }

    @Override
    public String getTitle() {
        return getString(R.string.pattern_new);
    }
}
