package app.download.query;

import java.util.List;

import app.media.Post;

import kotlinx.coroutines.flow.u_2;

import l1.w_2;

import sc.DeleteMode;

import ta.Unit;

import xa.Continuation;

/**
 * Suspend-style methods take a Continuation and return either the result or a suspension marker;
 * the observe methods return streams that re-emit as the data changes.
 */
public interface TweetDao {

    Object insert(Post tweet, Continuation<? super Long> continuation);

    void delete(Post tweet);

    Object update(Post tweet, Continuation<? super Integer> continuation);

    Object getAll(Continuation<? super List<Post>> continuation);

    Object getAllOrdered(Continuation<? super List<Post>> continuation);

    Object getRecent(Continuation<? super List<Post>> continuation);

    Object getActive(Continuation<? super List<Post>> continuation);

    u_2 observeAll();

    u_2 observeLatest();

    u_2 observePending();

    u_2 observeNonEmpty();

    w_2 observeByIds(long[] ids);

    /**
     * The limit caps how many ids come back from the given set.
     */
    Object getIdsLimited(int limit, long[] ids, Continuation<? super long[]> continuation);

    w_2 observeSelected(long[] selected);

    w_2 observeActive();

    /**
     * The DeleteMode decides how the matching rows are removed.
     */
    Object deleteByIds(long[] ids, DeleteMode mode);

    w_2 observeCompleted();

    Object save(Post tweet, Continuation<? super Unit> continuation);

    w_2 observeCount();

    w_2 observeById(long id);

    Object search(String query, SearchFilter filter);
}
