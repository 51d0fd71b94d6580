package clicks;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Close buttons: kind 11 dismisses a sheet (the library's "add to private" sheet); kind 12 leaves a
 * screen shown over the home screen (the library), as the back key does.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public DismissClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 11 casts owner to DialogFragment.
        switch (kind) {
            case 11:
                ((DialogFragment) owner).dismiss();
                return;
            // Every other kind needs an attached Fragment; requireActivity throws otherwise.
            default:
                ((Fragment) owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
