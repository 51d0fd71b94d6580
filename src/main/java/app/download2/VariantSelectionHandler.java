/*
 * Callback for a chosen quality variant. It stores the variant as the view model's
 * selectedQuality, starts a download unless the variant's status is 3, and dismisses the enclosing
 * quality sheet. The view model comes from a Lazy, so it is resolved on the first selection rather
 * than when the handler is built.
 */
package app.download2;

import androidx.fragment.app.Fragment;

import app.home.DownloadViewModel;
import app.media.Variant;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VariantSelectionHandler extends Lambda implements Function1 {
    public final QualityFragment fragment;
    public final Lazy<DownloadViewModel> viewModelLazy;

    public VariantSelectionHandler(QualityFragment qualityFragment, Lazy viewModelLazy) {
        super(1);
        this.fragment = qualityFragment;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke(Object obj) {
        com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet;
        Variant variant = (Variant) obj;
        Intrinsics.checkNotNullParameter(variant, "variant");
        DownloadViewModel viewModel = this.viewModelLazy.getValue();
        viewModel.selectedQuality.setValue(variant);
        // A status of 3 skips downloadVariant, but the selection is still stored and the sheet is
        // still dismissed.
        if (variant.downloadStatus != 3) {
            viewModel.downloadVariant(variant);
        }
        Fragment parent = this.fragment.getParentFragment();
        // Only a QualityDialogFragment parent is dismissed; with any other parent, or none,
        // nothing is dismissed.
        if (parent instanceof QualityDialogFragment) {
            sheet = (QualityDialogFragment) parent;
        } else {
            sheet = null;
        }
        if (sheet != null) {
            sheet.dismiss();
        }
        return Unit.INSTANCE;
    }
}
