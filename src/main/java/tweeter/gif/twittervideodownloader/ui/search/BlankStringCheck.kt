/*
 * Null or zero-length strings count as blank; a string of only spaces counts as filled.
 */
package tweeter.gif.twittervideodownloader.ui.search

internal object BlankStringCheck : (String?) -> Boolean {
    @JvmStatic
    fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.isEmpty()
    }

    override fun invoke(str: String?): Boolean = isNullOrEmpty(str)
}
