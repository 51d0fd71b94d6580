/*
 * Click listener that stores a type code and the bottom sheet fragment, and on each click
 * dismisses that fragment.
 */
package app.home;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int type;
    public final VideoBottomSheetFragment fragment;

    public BottomSheetClickListener(VideoBottomSheetFragment videoBottomSheetFragment, int i) {
        this.type = i;
        this.fragment = videoBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        VideoBottomSheetFragment videoBottomSheetFragment = this.fragment;
        // The fragment creates this listener with 0 for the cancel button and 1 for the top view.
        // Code 1 falls to the default branch, which runs the same null check and dismiss as case
        // 0, so every type value behaves the same.
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(videoBottomSheetFragment, "this$0");
                videoBottomSheetFragment.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(videoBottomSheetFragment, "this$0");
                videoBottomSheetFragment.dismiss();
                return;
            }
        }
    }
}
