/*
 * Submits the URL field when the keyboard's Go, Next or Done action fires, returning true to mark
 * the event handled; any other action returns false so that the default handling goes ahead.
 */
package app.home;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final HomeFragment homeFragment;

    public SearchEditorActionListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        HomeFragment homeFragment = this.homeFragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Because Next is consumed here, the field submits instead of moving focus on to the next
        // view.
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            homeFragment.handleUrlSubmit();
            return true;
        }
        return false;
    }
}
