/*
 * Holds one article's url, caption, media assets and author as an immutable value, with equality,
 * hashing and text form all working over those four fields in the same order.
 */
package app.media;

import helpers.Hashing;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Article {
    public final String url;
    public final String caption;
    public final List<MediaAsset> medias;
    public final User user;

    @Override
    public final int hashCode() {
        // Fields are folded in the order url, caption, medias, user, the order equals checks them,
        // so equal articles hash alike.
        int hash = url.hashCode() * 31;
        hash = Hashing.combine(caption, hash, 31);
        hash = (medias.hashCode() + hash) * 31;
        return user.hashCode() + hash;
    }

    /**
     * No argument is checked for null here, but hashCode dereferences url, medias and user
     * directly, so those three must be non-null before an article is hashed.
     */
    public Article(String url, String caption, ArrayList medias, User user) {
        this.url = url;
        this.caption = caption;
        this.medias = medias;
        this.user = user;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Article)) {
            return false;
        }
        Article other = (Article) o;
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, other.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medias, other.medias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, other.user)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "Article(url=" + url + ", caption=" + caption + ", medias=" + medias + ", user=" + user + ")";
    }
}
