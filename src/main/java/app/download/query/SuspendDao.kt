package app.download.query

import app.media.Post
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The suspending forms Kotlin callers use for TweetDao's Java methods, which take their
 * continuation as the last argument.
 */

suspend fun TweetDao.insert(post: Post): Long = suspendCoroutineUninterceptedOrReturn { insert(post, it) }

suspend fun TweetDao.update(post: Post): Int = suspendCoroutineUninterceptedOrReturn { update(post, it) }

suspend fun TweetDao.delete(post: Post): Unit = suspendCoroutineUninterceptedOrReturn { delete(post, it) }

suspend fun TweetDao.getByIds(ids: LongArray): List<Post> = suspendCoroutineUninterceptedOrReturn { getByIds(ids, it) }

suspend fun TweetDao.getByTweetId(tweet: String): List<Post> = suspendCoroutineUninterceptedOrReturn { getByTweetId(tweet, it) }

suspend fun TweetDao.getIdsLimited(limit: Int, ids: LongArray): LongArray =
    suspendCoroutineUninterceptedOrReturn { getIdsLimited(limit, ids, it) }
