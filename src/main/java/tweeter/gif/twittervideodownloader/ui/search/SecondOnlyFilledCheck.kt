/*
 * True when the first string is null or empty and the second has content; (null, "b") is true,
 * ("", "") false.
 */
package tweeter.gif.twittervideodownloader.ui.search

internal class SecondOnlyFilledCheck(private val first: String?, private val second: String?) : () -> Boolean {

    override fun invoke(): Boolean = onlySecondFilled()

    fun onlySecondFilled() : Boolean {
        return BlankStringCheck.isNullOrEmpty(first) && BlankStringCheck.isNullOrEmpty(second).not()
    }
}
