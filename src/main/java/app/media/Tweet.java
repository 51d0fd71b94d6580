/*
 * Immutable post value holding a link, an author, text and a list of Media entries. Equality and
 * hashing cover these four fields in the order link, user, text, medias.
 */
package app.media;

import helpers.Hashing;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Tweet {
    public final String link;
    public final User user;
    public final String text;
    public final List<Media> medias;

    @Override
    public final int hashCode() {
        int hash = link.hashCode() * 31;
        hash = (user.hashCode() + hash) * 31;
        hash = Hashing.combine(text, hash, 31);
        return medias.hashCode() + hash;
    }

    /**
     * The parameters put text and medias before user, unlike the field order. link, user and text
     * are null-checked, while medias is stored unchecked and must be non-null because hashCode
     * calls medias.hashCode.
     */
    public Tweet(String link, String text, List medias, User user) {
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(text, "text");
        this.link = link;
        this.user = user;
        this.text = text;
        this.medias = medias;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tweet)) {
            return false;
        }
        Tweet other = (Tweet) o;
        if (!Intrinsics.areEqual(this.link, other.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, other.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medias, other.medias)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // The printed prefix is "Tw", not the class name.
        return "Tw(link=" + link + ", user=" + user + ", text=" + text + ", medias=" + medias + ")";
    }
}
