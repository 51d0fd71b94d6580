/*
 * Connects the pattern lock view to a PatternDetailFragment. Each completed pattern goes to
 * checkPattern, and its verdict is returned to the view, while start and progress events are
 * ignored.
 */
package app.password;

import com.itsxtt.patternlock.PatternLockView;

import java.util.ArrayList;

public final class PatternListenerAdapter implements PatternLockView.OnPatternListener {
      public final PatternDetailFragment fragment;

      public PatternListenerAdapter(PatternDetailFragment fragment) {
            this.fragment = fragment;
      }

      @Override
      public final boolean onComplete(ArrayList<Integer> pattern) {
            // This runs for every completed pattern, right or wrong, and the list is passed to the
            // fragment unchanged.
            return this.fragment.checkPattern(pattern);
      }

      @Override
      public final void onStarted() {
      }

      @Override
      public final void onProgress(ArrayList<Integer> ids) {
      }
}
