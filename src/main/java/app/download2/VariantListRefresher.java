/*
 * Handler for a new list of variants that resubmits it to a QualityAdapter only when it matches
 * the list already shown. The match is judged by the first variant's url. If any variant in the
 * adapter's current list has that url, the whole new list replaces it; otherwise the adapter keeps
 * its list.
 */
package app.download2;

import java.util.Iterator;
import java.util.List;

import app.media.Variant;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VariantListRefresher extends Lambda implements Function1 {
    public final QualityAdapter adapter;

    public VariantListRefresher(QualityAdapter qualityAdapter) {
        super(1);
        this.adapter = qualityAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        Object match;
        List list = (List) obj;
        Intrinsics.checkNotNullExpressionValue(list, "variants");
        // An empty list yields null here and is ignored, so it never clears the adapter.
        Variant variant = (Variant) CollectionsKt.firstOrNull(list);
        if (variant != null) {
            QualityAdapter qualityAdapter = this.adapter;
            Iterator it = qualityAdapter.getCurrentList().iterator();
            // Only resubmit when the current list already holds a variant with the same url
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    // Intrinsics.areEqual treats two null urls as equal. For example, with current
                    // urls [a, b], a new list starting with b is resubmitted, while one starting
                    // with c is not.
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
                qualityAdapter.submitList(list);
            }
        }
        return Unit.INSTANCE;
    }
}
