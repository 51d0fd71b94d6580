/*
 * Shared consumer that discards every value; the activity passes it as the error handler of the
 * view model's updates stream.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.functions.Consumer;

final class NoOpConsumer<T> implements Consumer<T> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(T it) {
    }
}
