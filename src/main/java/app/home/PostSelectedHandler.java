package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.ThumbnailLink;

/**
 * The handler the grid adapter calls when a thumbnail is chosen. Apart from the null check on the
 * argument, it has no effect.
 */
public final class PostSelectedHandler extends Lambda implements Function1 {
    public final VideoBottomSheetFragment fragment;

    public PostSelectedHandler(VideoBottomSheetFragment videoBottomSheetFragment) {
        super(1);
        this.fragment = videoBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ThumbnailLink) obj, "post");
        int index = VideoBottomSheetFragment.defaultIndex;
        this.fragment.getClass();
        return Unit.INSTANCE;
    }
}
