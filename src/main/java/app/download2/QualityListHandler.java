/*
 * Handler for a media list update. It pushes the variants of the media at its fixed index into a
 * QualityAdapter.
 */
package app.download2;

import java.util.List;

import app.media.Media;
import app.media.Variant;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QualityListHandler extends Lambda implements Function1 {
    public final int index;
    public final QualityAdapter adapter;

    public QualityListHandler(int index, QualityAdapter qualityAdapter) {
        super(1);
        this.index = index;
        this.adapter = qualityAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        int i = this.index;
        // An out-of-range index leaves the adapter unchanged. For example, index 2 with a two-item
        // list does nothing instead of throwing.
        if (i >= 0 && i < list.size()) {
            List<Variant> variants = ((Media) list.get(i)).variants;
            this.adapter.submitList(variants);
        }
        return Unit.INSTANCE;
    }
}
