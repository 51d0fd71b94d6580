/*
 * Holds the views of the video thumbnail sheet: a video list, a loading panel with a progress
 * indicator, an empty-state panel and close, cancel and done buttons. Every field is set once from
 * constructor arguments; nothing is looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of fragment_video_bottom, the video thumbnail sheet.
 */
public final class FragmentVideoBottomBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final MaterialButton btnCancel;
    @NonNull public final ImageView btnClose;
    @NonNull public final MaterialButton btnDone;
    @NonNull public final ConstraintLayout clLoading;
    @NonNull public final ConstraintLayout clNoItem;
    @NonNull public final LinearProgressIndicator progressToggle;
    @NonNull public final RecyclerView rvAllVideo;
    @NonNull public final View viewTop;

    /**
     * btnCancel and btnDone share a type, as do root, clLoading and clNoItem, so the compiler does
     * not catch those arguments swapped.
     */
    public FragmentVideoBottomBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnCancel,
            @NonNull ImageView btnClose, @NonNull MaterialButton btnDone, @NonNull ConstraintLayout clLoading,
            @NonNull ConstraintLayout clNoItem, @NonNull LinearProgressIndicator progressToggle,
            @NonNull RecyclerView rvAllVideo, @NonNull View viewTop) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.clLoading = clLoading;
        this.clNoItem = clNoItem;
        this.progressToggle = progressToggle;
        this.rvAllVideo = rvAllVideo;
        this.viewTop = viewTop;
    }
}
