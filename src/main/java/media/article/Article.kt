/*
 * Article holds a body, author and optional media lists; toTweet turns it into a Tweet only when
 * videos exist, building one Media with a single mp4 Variant per video.
 */
package media.article

import app.media.Media
import app.media.Tweet
import app.media.User
import app.media.Variant

data class Article(
    val articleBody: String,
    val author: Author,
    val image: List<Any?>?,
    val video: List<Video>?,
) {
    /**
     * Only the video list is printed, giving "null" when it is absent.
     */
    override fun toString(): String {
        return video.toString()
    }

    fun toTweet(link: String): Tweet? {
        // A null or empty video list yields null; otherwise each Media's index is the video's
        // position, starting at 0.
        return if (video.isNullOrEmpty()) null else Tweet(
            link,
            articleBody,
            video.mapIndexed { index, item -> Media("video", item.thumbnailUrl, listOf(Variant(100, "video/mp4", item.contentUrl, item.widthInt, item.heightInt, link, User(author.alternateName, author.name, author.image), articleBody, "video", item.thumbnailUrl, index, 24576))) },
            User(author.alternateName, author.name, author.image),
        )
    }
}
