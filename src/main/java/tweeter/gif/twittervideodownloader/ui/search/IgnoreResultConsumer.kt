/*
 * Stateless consumer that drops each value passed to accept and does nothing else.
 */
package tweeter.gif.twittervideodownloader.ui.search

import io.reactivex.functions.Consumer

object IgnoreResultConsumer: Consumer<Any> {

    override fun accept(t: Any) {
        // NOOP
    }
}
