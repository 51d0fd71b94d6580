/*
 * Coroutine body that loads one post list through the DAO and gives the view model that list and
 * the opened post's index. invokeSuspend is a state machine on label: case 0 issues the query and
 * returns the suspend marker if the DAO suspends, and case 1 receives the list on resume; an
 * immediate result falls straight through to the search. create copies the four arguments into a
 * new instance for each run, and invoke starts it.
 */
package playback;

import java.util.List;

import app.download.query.TweetDao;
import app.media.Post;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import tweeter.gif.twittervideodownloader.R;

/**
 * Loads the list the opened post belongs to (bookmarks or downloaded videos, public or private)
 * and starts on that post's page. A view model that outlived a recreate keeps its list and page.
 */
public final class LoadPostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean bookmark;
    public final boolean isPrivate;
    public final PlayerViewModel viewModel;
    public final long postId;
    public int label;

    public LoadPostCoroutine(boolean bookmark, boolean isPrivate, PlayerViewModel viewModel, long postId,
                             Continuation<? super LoadPostCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.bookmark = bookmark;
        this.isPrivate = isPrivate;
        this.viewModel = viewModel;
        this.postId = postId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // A list already there means the view model outlived a recreate; loading again
                // would move the page back to the opened post.
                if (this.viewModel.items.getValue() != null) {
                    return Unit.INSTANCE;
                }
                TweetDao dao = this.viewModel.repository.dao;
                // Set before the query, so a resume after suspension enters case 1.
                this.label = 1;
                if (this.bookmark) {
                    result = this.isPrivate ? dao.getAll(this) : dao.getAllOrderedPublic(this);
                } else {
                    result = this.isPrivate ? dao.getRecent(this) : dao.getPending(this);
                }
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        List<Post> posts = (List<Post>) result;
        int index = 0;
        // Linear search for the opened id: ids [7, 3, 9] with postId 3 stop at index 1; an id not
        // found leaves index equal to the size.
        while (index < posts.size() && posts.get(index).id != this.postId) {
            index++;
        }
        if (index == posts.size()) {
            // The post is not in the list the extras name (deleted, or moved in or out of the
            // private area): there is no page to open.
            this.viewModel.errors.setValue(R.string.player_post_missing);
            return Unit.INSTANCE;
        }
        // Set before the list, because the ItemObserver reads currentIndex when the list is
        // delivered and opens that page.
        this.viewModel.currentIndex = index;
        this.viewModel.items.setValue(posts);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new LoadPostCoroutine(this.bookmark, this.isPrivate, this.viewModel, this.postId,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadPostCoroutine) (Continuation) create(coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
