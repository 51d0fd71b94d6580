package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.ThumbnailLink;

/**
 * The handler the grid adapter calls when a thumbnail is chosen. Apart from the null check on the
 * argument, it marks the thumbnail chosen, or no longer chosen, in the grid.
 */
public final class ThumbnailToggleHandler extends Lambda implements Function1 {
    public final VideoBottomSheetFragment fragment;

    public ThumbnailToggleHandler(VideoBottomSheetFragment videoBottomSheetFragment) {
        super(1);
        this.fragment = videoBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The null check runs before the value is used, so a null argument never reaches the
        // toggle.
        Intrinsics.checkNotNullParameter((ThumbnailLink) obj, "post");
        // getClass() acts as a null check on the fragment.
        this.fragment.getClass();
        ThumbnailLink link = (ThumbnailLink) obj;
        // The flag is flipped on the object itself. The list is not resubmitted, so only the
        // notify below redraws the row.
        link.isChoose = !link.isChoose;
        // adapterLazy creates the adapter on first use and returns the same one after that.
        ImageGridAdapter adapter = (ImageGridAdapter) this.fragment.adapterLazy.getValue();
        adapter.notifyItemChanged(adapter.getCurrentList().indexOf(link));
        return Unit.INSTANCE;
    }
}
