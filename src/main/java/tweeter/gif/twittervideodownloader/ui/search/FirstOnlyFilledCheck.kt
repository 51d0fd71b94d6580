/*
 * True when the first string has content and the second is null or empty; ("a", null) is true,
 * ("a", "b") false.
 */
package tweeter.gif.twittervideodownloader.ui.search

internal class FirstOnlyFilledCheck(private val first: String?, private val second: String?) : () -> Boolean {

    override fun invoke(): Boolean = onlyFirstFilled()

    fun onlyFirstFilled(): Boolean {
        return BlankStringCheck.isNullOrEmpty(first).not() && BlankStringCheck.isNullOrEmpty(second)
    }
}
