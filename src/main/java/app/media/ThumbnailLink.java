package app.media;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries no fields; every instance equals every other.
 */
public final class ThumbnailLink {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThumbnailLink)) {
            return false;
        }
        // Compares null with null, which always holds, so these checks never fail.
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every instance is equal, so all share one hash.
        return 0;
    }

    @Override
    public final String toString() {
        return "ThumbnailLink(link=null, lowesQualityLink=null, path=null, status=0, isChoose=false)";
    }
}
