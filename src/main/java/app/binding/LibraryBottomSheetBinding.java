/*
 * Holds the views of the library sheet; its fields match the video sheet's binding plus the text
 * views tvAll and tvTitle. It only stores views its caller has found, in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of fragment_library_bottom, the "add to private" sheet.
 */
public final class LibraryBottomSheetBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnCancel;
    public final ImageView btnClose;
    public final MaterialButton btnDone;
    public final ConstraintLayout clLoading;
    public final ConstraintLayout clNoItem;
    public final LinearProgressIndicator progressToggle;
    public final RecyclerView rvAllVideo;
    public final MaterialTextView tvAll;
    public final MaterialTextView tvTitle;
    public final View viewTop;

    /**
     * Three parameters are ConstraintLayouts, two MaterialButtons and two MaterialTextViews, so
     * arguments of one type can be swapped without a compile error.
     */
    public LibraryBottomSheetBinding(ConstraintLayout root, MaterialButton btnCancel, ImageView btnClose,
            MaterialButton btnDone, ConstraintLayout clLoading, ConstraintLayout clNoItem,
            LinearProgressIndicator progressToggle, RecyclerView rvAllVideo, MaterialTextView tvAll,
            MaterialTextView tvTitle, View viewTop) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.clLoading = clLoading;
        this.clNoItem = clNoItem;
        this.progressToggle = progressToggle;
        this.rvAllVideo = rvAllVideo;
        this.tvAll = tvAll;
        this.tvTitle = tvTitle;
        this.viewTop = viewTop;
    }
}
