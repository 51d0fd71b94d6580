/*
 * True only when both captured strings are non-null and non-empty; ("a", "") gives false.
 */
package tweeter.gif.twittervideodownloader.ui.search

internal class BothFilledCheck(private val first: String?, private val second: String?) : () -> Boolean {

    override fun invoke(): Boolean = bothFilled()

    fun bothFilled(): Boolean {
        return BlankStringCheck.isNullOrEmpty(first).not() && BlankStringCheck.isNullOrEmpty(second).not()
    }
}
