/*
 * Consumer that discards every value it receives and does nothing with it.
 */
package tweeter.gif.twittervideodownloader.ui.search

import io.reactivex.functions.Consumer

object IgnoreEventConsumer: Consumer<Any> {

    override fun accept(t: Any) {
        // NOOP
    }
}
