/*
 * Receives a list of thumbnail links and updates the bottom sheet fragment. It hides the loading
 * layout, shows or hides the empty-state layout, and hands the list to the fragment's lazily
 * created grid adapter.
 */
package app.home;

import android.view.View;

import app.binding.FragmentVideoBottomBinding;
import app.media.ThumbnailLink;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThumbnailsLambda extends Lambda implements Function1 {
    public final VideoBottomSheetFragment fragment;

    public ThumbnailsLambda(VideoBottomSheetFragment sheet) {
        super(1);
        this.fragment = sheet;
    }

    @Override
    public final Object invoke(Object obj) {
        // The fragment's view binding must be non-null when this runs; `checkNotNull` throws if
        // the view has already been torn down.
        VideoBottomSheetFragment fragment = this.fragment;
        List<ThumbnailLink> list = (List) obj;
        Intrinsics.checkNotNullExpressionValue(list, "thumbnailLinks");
        FragmentVideoBottomBinding fragmentVideoBottomBinding = fragment.binding;
        Intrinsics.checkNotNull(fragmentVideoBottomBinding);
        // The loading layout is hidden for every result, empty or not, before deciding which
        // content view to show.
        fragmentVideoBottomBinding.clLoading.setVisibility(View.GONE);
        // An empty list is given to the adapter too, so the grid drops its earlier contents.
        if (list.isEmpty()) {
            FragmentVideoBottomBinding fragmentVideoBottomBinding2 = fragment.binding;
            Intrinsics.checkNotNull(fragmentVideoBottomBinding2);
            fragmentVideoBottomBinding2.clNoItem.setVisibility(View.VISIBLE);
            ((ImageGridAdapter) fragment.adapterLazy.getValue()).submitList(list);
        } else {
            FragmentVideoBottomBinding fragmentVideoBottomBinding3 = fragment.binding;
            Intrinsics.checkNotNull(fragmentVideoBottomBinding3);
            // A non-empty result hides the empty-state layout in case an earlier empty result had
            // shown it.
            fragmentVideoBottomBinding3.clNoItem.setVisibility(View.GONE);
            ((ImageGridAdapter) fragment.adapterLazy.getValue()).submitList(list);
        }
        return Unit.INSTANCE;
    }
}
