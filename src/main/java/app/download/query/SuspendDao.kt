package app.download.query

import app.media.Post
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The suspending forms Kotlin callers use for TweetDao's Java methods, which take their
 * continuation as the last argument.
 */

suspend fun TweetDao.insert(post: Post): Long = suspendCoroutineUninterceptedOrReturn { insert(post, it) }

/**
 * Each wrapper passes its continuation to the Java method and returns its result or
 * COROUTINE_SUSPENDED unchanged.
 */
suspend fun TweetDao.update(post: Post): Int = suspendCoroutineUninterceptedOrReturn { update(post, it) }

/**
 * Only completion or an exception matters here.
 */
suspend fun TweetDao.delete(post: Post): Unit = suspendCoroutineUninterceptedOrReturn { delete(post, it) }

suspend fun TweetDao.getByIds(ids: LongArray): List<Post> = suspendCoroutineUninterceptedOrReturn { getByIds(ids, it) }

suspend fun TweetDao.getByTweetId(tweet: String): List<Post> = suspendCoroutineUninterceptedOrReturn { getByTweetId(tweet, it) }

/** Finished public downloads, newest first. */
suspend fun TweetDao.getPending(): List<Post> = suspendCoroutineUninterceptedOrReturn { getPending(it) }

/** Finished private downloads, newest first. */
suspend fun TweetDao.getRecent(): List<Post> = suspendCoroutineUninterceptedOrReturn { getRecent(it) }

/** Public bookmarks, newest first. */
suspend fun TweetDao.getAllOrderedPublic(): List<Post> = suspendCoroutineUninterceptedOrReturn { getAllOrderedPublic(it) }

/** Private bookmarks, newest first. */
suspend fun TweetDao.getAll(): List<Post> = suspendCoroutineUninterceptedOrReturn { getAll(it) }

/**
 * limit comes first and ids second, as in the Java method.
 */
suspend fun TweetDao.getIdsLimited(limit: Int, ids: LongArray): LongArray =
    suspendCoroutineUninterceptedOrReturn { getIdsLimited(limit, ids, it) }
