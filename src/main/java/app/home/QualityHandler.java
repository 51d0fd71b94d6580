/*
 * Callback that ignores the Tweet it receives and shows a new QualityDialogFragment in the
 * HomeFragment's child fragment manager under the tag QualityDialog.
 */
package app.home;

import app.media.Tweet;
import app.download2.QualityDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QualityHandler extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public QualityHandler(HomeFragment homeFragment) {
    super(1);
    this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The tweet is only cast, not passed to the dialog.
        Tweet tweet = (Tweet) obj;
        new QualityDialogFragment().show(this.fragment.getChildFragmentManager(), "QualityDialog");
        return Unit.INSTANCE;
    }
}
