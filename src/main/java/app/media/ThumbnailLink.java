/*
 * Value describing one thumbnail: its full and lowest-quality links, a local path, a status code
 * and a mutable chosen flag. Equality and hashing cover all five fields.
 */
package app.media;

import helpers.Hashing;
import kotlin.jvm.internal.Intrinsics;

/**
 * One thumbnail of the video sheet's grid: the image, its lowest-quality and chosen links, and
 * whether it is chosen.
 */
public final class ThumbnailLink {
    public final String link;
    public final String lowesQualityLink;
    public final String path;
    public final int status;
    /**
     * This flag is mutable and part of equals and hashCode, so toggling it on an instance held in
     * a hash-based set or used as a map key changes its hash and later lookups fail.
     */
    public boolean isChoose;

    /**
     * No argument is null-checked; equals compares the three strings with Intrinsics.areEqual, so
     * two null links count as equal.
     */
    public ThumbnailLink(String link, String lowesQualityLink, String path, int status, boolean isChoose) {
        this.link = link;
        this.lowesQualityLink = lowesQualityLink;
        this.path = path;
        this.status = status;
        this.isChoose = isChoose;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThumbnailLink)) {
            return false;
        }
        ThumbnailLink other = (ThumbnailLink) o;
        if (!Intrinsics.areEqual(link, other.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(lowesQualityLink, other.lowesQualityLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(path, other.path)) {
            return false;
        }
        if (status != other.status || isChoose != other.isChoose) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Hashing.combine(link, 0, 31);
        hash = Hashing.combine(lowesQualityLink, hash, 31);
        hash = Hashing.combine(path, hash, 31);
        return (hash + status) * 31 + (isChoose ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ThumbnailLink(link=" + link + ", lowesQualityLink=" + lowesQualityLink + ", path=" + path + ", status=" + status + ", isChoose=" + isChoose + ")";
    }
}
