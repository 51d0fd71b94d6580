/*
 * Article's toTweet reads alternateName, name and image to build a User.
 */
package media.article

data class Author(
    val alternateName: String,
    val image: String,
    val name: String,
    val url: String,
)
