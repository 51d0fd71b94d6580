package tweeter.gif.twittervideodownloader.ui.scroll;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NewDialogFactory extends Lambda implements Function0 {
  public static final NewDialogFactory INSTANCE = new NewDialogFactory();

  NewDialogFactory() {
    super(0);
  }

  @Override
  public final CompositeDisposable invoke() {
    // A new composite for each activity instance.
    return new CompositeDisposable();
  }
}
