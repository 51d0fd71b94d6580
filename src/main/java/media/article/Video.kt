/*
 * Dimensions arrive as strings; the Int getters parse them on each access.
 */
package media.article

data class Video(
    val contentUrl: String,
    val height: String,
    val thumbnailUrl: String,
    val width: String,
) {
    /**
     * Non-numeric text falls back to 0, e.g. "720" gives 720, "auto" gives 0.
     */
    val heightInt: Int get() = height.toIntOrNull() ?: 0
    val widthInt: Int get() = width.toIntOrNull() ?: 0
}
