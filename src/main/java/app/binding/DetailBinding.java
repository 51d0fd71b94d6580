/*
 * Carries the views of the file-info sheet, handed in already found by its caller; it does no
 * lookup or inflation itself.
 */
package app.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of dialog_detail_info, the file info sheet.
 */
public final class DetailBinding {
    /**
     * Parameters carry the layout's id names while fields get descriptive ones, e.g. tvFileName is
     * stored as nameText and btnRename as actionButton. Eight of them are TextViews, so arguments
     * swapped in a call still compile.
     */
    public DetailBinding(
            @NonNull ScrollView root,
            @NonNull MaterialButton btnRename,
            @NonNull TextView tvCap,
            @NonNull TextView tvCaption,
            @NonNull TextView tvDuration,
            @NonNull TextView tvFileName,
            @NonNull TextView tvFileQuality,
            @NonNull TextView tvFileResolution,
            @NonNull TextView tvFileSize,
            @NonNull TextView tvPath) {
        this.root = root;
        this.actionButton = btnRename;
        this.captionLabel = tvCap;
        this.captionText = tvCaption;
        this.durationText = tvDuration;
        this.nameText = tvFileName;
        this.qualityText = tvFileQuality;
        this.resolutionText = tvFileResolution;
        this.sizeText = tvFileSize;
        this.pathText = tvPath;
    }

    @NonNull public final ScrollView root;
    @NonNull public final MaterialButton actionButton;
    @NonNull public final TextView captionLabel;
    @NonNull public final TextView captionText;
    @NonNull public final TextView durationText;
    @NonNull public final TextView nameText;
    @NonNull public final TextView qualityText;
    @NonNull public final TextView resolutionText;
    @NonNull public final TextView sizeText;
    @NonNull public final TextView pathText;
}
