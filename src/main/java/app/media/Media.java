/*
 * Immutable value that pairs a media type and poster image with its list of Variant entries;
 * equality and hashing cover all three fields in declaration order.
 */
package app.media;

import helpers.Hashing;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Media {
    public final String type;
    public final String poster;
    public final List<Variant> variants;

    @Override
    public final int hashCode() {
        int hash = type.hashCode() * 31;
        hash = Hashing.combine(poster, hash, 31);
        return variants.hashCode() + hash;
    }

    /**
     * type and poster are rejected when null by the Kotlin intrinsic check, which throws before
     * any field is set. variants is stored unchecked, and hashCode calls variants.hashCode, so it
     * must be non-null before hashing.
     */
    public Media(String type, String poster, List<Variant> variants) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(poster, "poster");
        this.type = type;
        this.poster = poster;
        this.variants = variants;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Media)) {
            return false;
        }
        Media other = (Media) o;
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poster, other.poster)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.variants, other.variants)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Media(type=" + type + ", poster=" + poster + ", variants=" + variants + ")";
    }
}
