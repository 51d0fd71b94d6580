package app.download2;

import android.view.View;

import app.media.Post;

/**
 * Same pattern as PostOptionClickListener, for the delete and retweet rows; the sheet is dismissed
 * before the callback is invoked.
 */
public final class PostMenuClickListener implements View.OnClickListener {
    // 0 hands the post to onDeleteClick, any other value to onReTweetClick.
    public final int actionId;
    public final MediaOptionsSheet owner;
    public final Post post;

    public PostMenuClickListener(MediaOptionsSheet mediaOptionsSheet, Post post, int i) {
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
                mediaOptionsSheet.dismiss();
                eb.l_2 function1 = mediaOptionsSheet.onDeleteClick;
                fb.i_2.e(post, "post");
                function1.b(post);
                return;
            default:
                fb.i_2.f(mediaOptionsSheet, "this$0");
                mediaOptionsSheet.dismiss();
                eb.l_2 function12 = mediaOptionsSheet.onReTweetClick;
                fb.i_2.e(post, "post");
                function12.b(post);
                return;
        }
    }
}
