/*
 * Immutable media asset with a type, image, url and content type. A shortcut constructor fixes the
 * type to "video" and fills defaults from a flag mask, and equality and hashing cover all four
 * fields.
 */
package app.media;

import helpers.Hashing;
import kotlin.jvm.internal.Intrinsics;

public final class MediaAsset {
    public final String type;
    public final String img;
    public final String url;
    public final String contentType;

    @Override
    public final int hashCode() {
        int hash = Hashing.combine(type, 0, 31);
        hash = Hashing.combine(img, hash, 31);
        hash = Hashing.combine(url, hash, 31);
        return contentType.hashCode() + hash;
    }

    // Bits set in flags select the default value of the matching argument.
    public MediaAsset(String img, String url, int flags) {
        // Flag 4 replaces url with an empty string and flag 8 sets the HLS playlist content type.
        // For example, flags 12 gives type "video", url "" and contentType
        // "application/x-mpegURL", and img always passes through as given.
        this("video", img, (flags & 4) != 0 ? "" : url, (flags & 8) != 0 ? "application/x-mpegURL" : null);
    }

    /**
     * Only url and contentType are null-checked, so type and img may be null; equals compares them
     * with Intrinsics.areEqual, which counts two nulls as equal.
     */
    public MediaAsset(String type, String img, String url, String contentType) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.type = type;
        this.img = img;
        this.url = url;
        this.contentType = contentType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaAsset)) {
            return false;
        }
        MediaAsset other = (MediaAsset) o;
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.img, other.img)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, other.contentType)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "AMedia(type=" + type + ", img=" + img + ", url=" + url + ", contentType=" + contentType + ")";
    }
}
