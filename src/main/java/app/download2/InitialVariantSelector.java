package app.download2;

import java.util.Iterator;
import java.util.List;

import app.media.Variant;
import eb.Function1;
import fb.Intrinsics;
import fb.Lambda;
import ta.Unit;

/**
 * Replaces the adapter list with the new variants only if the first new variant's url is already
 * listed.
 */
public final class InitialVariantSelector extends Lambda implements Function1 {
    public final QualityAdapter adapter;

    public InitialVariantSelector(QualityAdapter qualityAdapter) {
        super(1);
        this.adapter = qualityAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        Object match;
        List list = (List) obj;
        Intrinsics.checkNotNullExpressionValue(list, "variants");
        // An empty list gives null here, so nothing is submitted.
        Variant variant = (Variant) ua.h_2.A0(list);
        if (variant != null) {
            QualityAdapter qualityAdapter = this.adapter;
            Iterator it = qualityAdapter.d.f.iterator();
            // Only resubmit when the current list already holds a variant with the same url
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((Variant) next).url, variant.url)) {
                        match = next;
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }
            if (match != null) {
                // The whole new list is submitted, not just the matching item.
                qualityAdapter.o(list);
            }
        }
        return Unit.INSTANCE;
    }
}
