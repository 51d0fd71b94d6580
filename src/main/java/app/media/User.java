/*
 * Immutable author value with a screen name, display name and avatar, plus an underscore-sanitized
 * form of the screen name derived once at construction. Equality, hashing and toString use only
 * the three given fields, leaving out sanitizedName; since it derives from screenName alone, equal
 * users still have equal sanitized names.
 */
package app.media;

import helpers.Hashing;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.regex.Pattern;

public final class User {
    public final String screenName;
    public final String name;
    public final String avatar;
    public final String sanitizedName;

    public User(String screenName, String name, String avatar) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        this.screenName = screenName;
        this.name = name;
        this.avatar = avatar;
        // Screen name without "@", every non-alphanumeric character replaced by "_".
        String withoutAt = StringsKt.replace(screenName, "@", "", false);
        // The pattern is compiled again for each new User.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        this.sanitizedName = pattern.matcher(withoutAt).replaceAll("_");
    }

    public final int hashCode() {
        int hash = screenName.hashCode() * 31;
        hash = Hashing.combine(name, hash, 31);
        return avatar.hashCode() + hash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof User)) {
            return false;
        }
        User other = (User) o;
        if (!Intrinsics.areEqual(this.screenName, other.screenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, other.avatar)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "User(screenName=" + screenName + ", name=" + name + ", avatar=" + avatar + ")";
    }
}
