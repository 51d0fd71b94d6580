/*
 * Given a post, wires click listeners onto seven rows of a MediaOptionsSheet's binding. Six of
 * them capture the post; on a tap they dismiss the sheet and hand the post to one sheet callback.
 * Calling this again with another post replaces all seven listeners, because a view keeps only the
 * last listener set.
 */
package app.download2;

import app.binding.ResultItemBinding;
import app.listeners.ConfirmClickListener;
import app.media.Post;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostClickBinder extends Lambda implements Function1 {
    public final MediaOptionsSheet owner;

    public PostClickBinder(MediaOptionsSheet mediaOptionsSheet) {
        super(1);
        this.owner = mediaOptionsSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        Post post = (Post) obj;
        MediaOptionsSheet mediaOptionsSheet = this.owner;
        // The sheet's binding must be non-null when this runs, or checkNotNull throws.
        ResultItemBinding resultItemBinding = mediaOptionsSheet.binding;
        Intrinsics.checkNotNull(resultItemBinding);
        // This row's listener does not take the post; it gets only the sheet and code 2.
        resultItemBinding.fourthView.setOnClickListener(new ConfirmClickListener(2, mediaOptionsSheet));
        ResultItemBinding resultItemBinding2 = mediaOptionsSheet.binding;
        Intrinsics.checkNotNull(resultItemBinding2);
        // Row-to-callback map: subtitleText is share, titleText retweet, fifthView open original,
        // firstView add to storage, sixthView protect, and thirdView delete.
        resultItemBinding2.subtitleText.setOnClickListener(new PostOptionClickListener(mediaOptionsSheet, post, 0));
        ResultItemBinding resultItemBinding3 = mediaOptionsSheet.binding;
        Intrinsics.checkNotNull(resultItemBinding3);
        resultItemBinding3.titleText.setOnClickListener(new PostMenuClickListener(mediaOptionsSheet, post, 0));
        ResultItemBinding resultItemBinding4 = mediaOptionsSheet.binding;
        Intrinsics.checkNotNull(resultItemBinding4);
        resultItemBinding4.fifthView.setOnClickListener(new PostActionClickListener(mediaOptionsSheet, post, 0));
        ResultItemBinding resultItemBinding5 = mediaOptionsSheet.binding;
        Intrinsics.checkNotNull(resultItemBinding5);
        resultItemBinding5.firstView.setOnClickListener(new PostOptionClickListener(mediaOptionsSheet, post, 1));
        ResultItemBinding resultItemBinding6 = mediaOptionsSheet.binding;
        Intrinsics.checkNotNull(resultItemBinding6);
        resultItemBinding6.sixthView.setOnClickListener(new PostMenuClickListener(mediaOptionsSheet, post, 1));
        ResultItemBinding resultItemBinding7 = mediaOptionsSheet.binding;
        Intrinsics.checkNotNull(resultItemBinding7);
        resultItemBinding7.thirdView.setOnClickListener(new PostActionClickListener(mediaOptionsSheet, post, 1));
        return Unit.INSTANCE;
    }
}
