package clicks;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Kind 13: the toolbar's up button of the pattern screens; it leaves the screen as the back key
 * does.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * This goes through the dispatcher so registered back callbacks run. requireActivity throws if
     * the fragment is detached.
     */
    @Override
    public final void onClick(View view) {
        ((Fragment) owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
