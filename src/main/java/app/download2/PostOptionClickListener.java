package app.download2;

import android.view.View;

import app.media.Post;

/**
 * Shared click handler for the info and share rows of a MediaOptionsSheet; one class serves both
 * actions, chosen by actionId, so the sheet needs only one listener type per pair.
 */
public final class PostOptionClickListener implements View.OnClickListener {
    // 0 hands the post to onInfoClick, any other value to onShareClick.
    public final int actionId;
    public final MediaOptionsSheet owner;
    public final Post post;

    public PostOptionClickListener(MediaOptionsSheet mediaOptionsSheet, Post post, int i) {
        this.actionId = i;
        this.owner = mediaOptionsSheet;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        Post post = this.post;
        MediaOptionsSheet mediaOptionsSheet = this.owner;
        switch (i) {
            case 0:
                fb.i_2.f(mediaOptionsSheet, "this$0");
                // The sheet is dismissed before the callback runs, so a callback that opens
                // another dialog or screen does not stack on top of this sheet.
                mediaOptionsSheet.dismiss();
                eb.l_2 function1 = mediaOptionsSheet.onInfoClick;
                fb.i_2.e(post, "post");
                function1.b(post);
                return;
            default:
                fb.i_2.f(mediaOptionsSheet, "this$0");
                mediaOptionsSheet.dismiss();
                eb.l_2 function12 = mediaOptionsSheet.onShareClick;
                fb.i_2.e(post, "post");
                function12.b(post);
                return;
        }
    }
}
