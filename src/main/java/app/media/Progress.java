/*
 * Immutable snapshot of one download's progress: the item id, its image, bytes done out of the
 * total, a time value and an error flag. copy derives a new snapshot from an existing one by
 * choosing, bit by bit, which values to keep. Equality and hashing cover all six fields in
 * declaration order.
 */
package app.media;

import helpers.Hashing;
import kotlin.jvm.internal.Intrinsics;

public final class Progress {
    public final long id;
    public final String img;
    public final long currentBytes;
    public final long totalBytes;
    public final long time;
    public final boolean isError;

    /**
     * Only img is null-checked. The byte counts are not validated, so currentBytes may exceed
     * totalBytes and totalBytes may be 0, and anyone computing a percentage must guard against
     * both.
     */
    public Progress(long id, String img, long currentBytes, long totalBytes, long time, boolean isError) {
        Intrinsics.checkNotNullParameter(img, "img");
        this.id = id;
        this.img = img;
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
        this.time = time;
        this.isError = isError;
    }

    // Bits set in flags keep the value of the given progress for that property.
    public static Progress copy(Progress other, long currentBytes, long totalBytes, int flags) {
        // When bits 4 and 8 are clear, the byte counts come from the arguments; when bits 1, 16
        // and 32 are clear, id, time and isError reset to 0, 0 and false. For example, flags 51
        // (1+2+16+32) keeps id, img, time and isError and replaces both counts.
        return new Progress((flags & 1) != 0 ? other.id : 0L, (flags & 2) != 0 ? other.img : null, (flags & 4) != 0 ? other.currentBytes : currentBytes, (flags & 8) != 0 ? other.totalBytes : totalBytes, (flags & 16) != 0 ? other.time : 0L, (flags & 32) != 0 ? other.isError : false);
    }

    public final int hashCode() {
        long id = this.id;
        int hash = Hashing.combine(this.img, (((int) (id ^ (id >>> 32))) * 31), 31);
        long currentBytes = this.currentBytes;
        int hash2 = ((hash + (((int) (currentBytes ^ (currentBytes >>> 32))))) * 31);
        long totalBytes = this.totalBytes;
        int hash3 = (hash2 + (((int) (totalBytes ^ (totalBytes >>> 32))))) * 31;
        long time = this.time;
        int hash4 = (hash3 + ((int) (time ^ (time >>> 32)))) * 31;
        // isError adds 1 or 0 last, which matches the field order that equals uses.
        return hash4 + (this.isError ? 1 : 0);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Progress)) {
            return false;
        }
        Progress other = (Progress) o;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.img, other.img)) {
            return false;
        }
        if (this.currentBytes != other.currentBytes) {
            return false;
        }
        if (this.totalBytes != other.totalBytes) {
            return false;
        }
        if (this.time != other.time) {
            return false;
        }
        return this.isError == other.isError;
    }

    public final String toString() {
        return "Progress(id=" + id + ", img=" + img + ", currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + ", time=" + time
                + ", isError=" + isError + ")";
    }
}
