/*
 * Declares the data-access operations for Post records in three forms: Kotlin suspend functions,
 * seen from Java as methods that take a Continuation and return Object; Flow streams; and LiveData
 * observers. deleteNow is the only plain blocking call.
 */
package app.download.query;

import java.util.List;

import app.media.Post;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface TweetDao {

    /**
     * The Continuation receives a Long when the insert finishes, and the Object return carries the
     * result or the coroutine suspension marker.
     */
    Object insert(Post tweet, Continuation<? super Long> continuation);

    void deleteNow(Post tweet);

    Object update(Post tweet, Continuation<? super Integer> continuation);

    Object getAll(Continuation<? super List<Post>> continuation);

    Object getAllOrderedPublic(Continuation<? super List<Post>> continuation);

    Object getRecent(Continuation<? super List<Post>> continuation);

    Object getPending(Continuation<? super List<Post>> continuation);

    Flow<List<Post>> observeAll();

    Flow<List<Post>> observeLatest();

    Flow<List<Post>> observePending();

    Flow<List<Post>> observeNonEmpty();

    LiveData<List<Post>> observeByIds(long[] ids);

    /**
     * The result arrives as a long array through the continuation, bounded by limit and filtered
     * against ids.
     */
    Object getIdsLimited(int limit, long[] ids, Continuation<? super long[]> continuation);

    LiveData<List<Post>> observeAllOrdered(long[] selected);

    LiveData<List<Post>> observeActive();

    Object getByIds(long[] ids, Continuation<? super List<Post>> continuation);

    LiveData<List<Post>> observeCompleted();

    Object delete(Post tweet, Continuation<? super Unit> continuation);

    LiveData<List<Post>> observeCount();

    LiveData<Post> observeById(long id);

    Object search(String query, Continuation<? super List<Post>> continuation);

    Object getByTweetId(String tweet, Continuation<? super List<Post>> continuation);
}
