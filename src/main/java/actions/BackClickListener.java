package actions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Home button of an overlay page: kind 16 (LogoutFragment) closes the page, back to the home page.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;

    public final Fragment fragment;

    public BackClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Every kind, 16 or any other, acts as a system back press, so any callbacks registered on
        // the dispatcher are run.
        switch (kind) {
            case 16:
            default:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
