/*
 * Lazy initializer shared through INSTANCE. Each invoke builds a new CompositeDisposable, so every
 * ScrollActivity gets its own one on first use.
 */
package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CompositeDisposableFactory extends Lambda implements Function0 {
  public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

  CompositeDisposableFactory() {
    super(0);
  }

  @Override
  public final CompositeDisposable invoke() {
    return new CompositeDisposable();
  }
}
