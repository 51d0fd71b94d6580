/*
 * Describes one downloadable rendition of a media item: bitrate, content type, url, dimensions and
 * size, together with a link, author, text, type and poster, its position and download
 * bookkeeping. A shorter constructor fills in zero duration and size plus flag-driven defaults.
 * getResolution reports width x height or a size read from the url, and getQuality grades that
 * result as N/A, HD or SD. Equality and hashing cover all fifteen fields in declaration order.
 */
package app.media;

import kotlin.collections.CollectionsKt;
import helpers.Hashing;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Variant {
    public final long bitrate;
    public final String contentType;
    public final String url;
    public final long duration;
    public final int width;
    public final int height;
    public final long size;
    public final String link;
    public final User user;
    public final String text;
    public final String type;
    public final String poster;
    public final int index;
    public final int downloadStatus;
    public final long idComplete;

    @Override
    public final int hashCode() {
        long bitrate = this.bitrate;
        // Longs are folded as high half XOR low half, like Long.hashCode. Fields enter in
        // declaration order, the same order equals checks them, and the user's own hashCode is
        // mixed in right after link and size.
        int hash = Hashing.combine(this.contentType, (((int) (bitrate ^ (bitrate >>> 32))) * 31), 31);
        hash = Hashing.combine(this.url, hash, 31);
        long duration = this.duration;
        int hash2 = ((((hash + (((int) (duration ^ (duration >>> 32))))) * 31) + this.width) * 31 + this.height) * 31;
        long size = this.size;
        int hash3 = Hashing.combine(this.link, (hash2 + (((int) (size ^ (size >>> 32))))) * 31, 31);
        hash3 = (user.hashCode() + hash3) * 31;
        hash3 = Hashing.combine(this.text, hash3, 31);
        hash3 = Hashing.combine(this.type, hash3, 31);
        hash3 = ((Hashing.combine(this.poster, hash3, 31) + index) * 31 + downloadStatus) * 31;
        long idComplete = this.idComplete;
        return hash3 + (int) (idComplete ^ (idComplete >>> 32));
    }

    // Bits set in flags select the default value of the matching argument.
    public Variant(long bitrate, String contentType, String url, int width, int height, String link, User user, String text, String type, String poster, int index, int flags) {
        // duration and size are always 0 here. Flag 0x1000 resets index to 0, flag 0x2000 sets
        // downloadStatus to -1 and flag 0x4000 sets idComplete to -1; without these bits, index
        // keeps the given value and the other two are 0. For example, flags 0x6000 with index 3
        // keeps index 3 and yields status -1 and idComplete -1.
        this(bitrate, contentType, url, 0L, width, height, 0L, link, user, text, type, poster, (flags & 0x1000) != 0 ? 0 : index, (flags & 0x2000) != 0 ? -1 : 0,
                (flags & 0x4000) != 0 ? -1L : 0L);
    }

    /**
     * Every reference argument is null-checked through the Kotlin intrinsic, which throws before
     * any field is set; numeric values are stored as given.
     */
    public Variant(long bitrate, String contentType, String url, long duration, int width, int height, long size, String link, User user, String text, String type, String poster, int index, int downloadStatus, long idComplete) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(poster, "poster");
        this.bitrate = bitrate;
        this.contentType = contentType;
        this.url = url;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.size = size;
        this.link = link;
        this.user = user;
        this.text = text;
        this.type = type;
        this.poster = poster;
        this.index = index;
        this.downloadStatus = downloadStatus;
        this.idComplete = idComplete;
    }

    /**
     * HD needs a width of 1280 or more and a height of 720 or more, so landscape 1920x1080 is HD
     * but portrait 720x1280 is SD. When width or height is 0 but the url yields a size, the result
     * is SD, since only the fields are compared.
     */
    public final String getQuality() {
        if (Intrinsics.areEqual(getResolution(), "n/a")) {
            return "N/A";
        } else if (width >= 1280 && height >= 720) {
            return "HD";
        } else {
            return "SD";
        }
    }

    /**
     * Width and height must both be non-zero to be used; otherwise the segment after "/vid/" in
     * the url is used, and a url ending in "/vid/" yields an empty string rather than "n/a".
     */
    public final String getResolution() {
        if (width != 0 && height != 0) return (width + "x" + height);
        // Fall back to the size segment that follows "/vid/" in the url.
        String segment = CollectionsKt.lastOrNull(StringsKt.split(url, new String[]{"/vid/"}, false, 0));
        // split always returns at least one piece, so the contains check alone decides whether the
        // url fallback applies.
        if (segment != null && url.contains("/vid/")) {
            // For ".../vid/720x1280/b.mp4" this yields "720x1280"; a url without "/vid/" gives
            // "n/a".
            segment = CollectionsKt.firstOrNull(StringsKt.split(StringsKt.replace(segment, "/vid/", "", false), new String[]{"/"}, false, 0));
            if (segment != null) return segment;
        }
        return "n/a";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Variant)) {
            return false;
        }
        Variant other = (Variant) o;
        // Runs through all fifteen fields and returns at the first difference, so two variants
        // that differ only in downloadStatus or idComplete are unequal.
        if (this.bitrate != other.bitrate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, other.contentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (this.duration != other.duration) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        if (this.size != other.size) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, other.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, other.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poster, other.poster)) {
            return false;
        }
        if (this.index != other.index) {
            return false;
        }
        if (this.downloadStatus != other.downloadStatus) {
            return false;
        }
        return this.idComplete == other.idComplete;
    }

    @Override
    public final String toString() {
        return "Variant(bitrate=" + bitrate + ", contentType=" + contentType + ", url=" + url + ", duration=" + duration + ", width=" + width + ", height=" + height + ", size=" + size + ", link=" + link + ", user=" + user + ", text=" + text + ", type=" + type + ", poster=" + poster + ", index=" + index + ", downloadStatus=" + downloadStatus + ", idComplete=" + idComplete + ")";
    }
}
