/*
 * Models one downloadable media post: source text and author fields, the media url with its size
 * and dimensions, local file paths and live download counters. The flagged constructor fills
 * defaults and fixes id 0, isPrivate false and currentBytes 0, while copy builds a new post that
 * keeps chosen properties of an existing one. getPath, getResolution and getHandle derive storage
 * and display values from the fields. Equality and hashing cover every field, and getId replaces
 * the Identified base value with the post's own id.
 */
package app.media;

import kotlin.collections.CollectionsKt;
import helpers.Hashing;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Post extends Identified {
    public final long id;
    public final String tweet;
    public final String screenName;
    public final String name;
    public final String avatar;
    public final String caption;
    public final String poster;
    public final String url;
    public final long duration;
    /**
     * This field is not final, and neither are fileName, filePath, currentBytes and
     * downloadStatus. All five take part in equals and hashCode, so changing one while the post is
     * held in a hash-based set or used as a map key leaves it unfindable there.
     */
    public long totalBytes;
    public final int width;
    public final int height;
    public String fileName;
    public String filePath;
    /**
     * Path that getPath returns instead of filePath when isPrivate is set.
     */
    public final String encryptPath;
    public final boolean isGif;
    public final boolean isBookmark;
    public final boolean isPrivate;
    public long currentBytes;
    public int downloadStatus;
    public final long createTime;

    // Bits set in flags select the default value of the matching argument.
    public Post(String tweet, String screenName, String name, String avatar, String caption, String poster, String url, long duration, long totalBytes, int width, int height, String fileName, String filePath, boolean isGif, boolean isBookmark, long createTime, int flags) {
        // id is always 0, isPrivate false and currentBytes 0, and totalBytes passes through as
        // given. Bits 0x400 to 0x100000 reset width, height, fileName, filePath, encryptPath,
        // isGif, isBookmark, downloadStatus and createTime. For example, flags 0x80000 makes
        // downloadStatus -1, and without that bit the status is 0, since there is no status
        // parameter.
        this(0L, tweet, screenName, name, avatar, caption, poster, url, duration, totalBytes, (flags & 0x400) != 0 ? 0 : width, (flags & 0x800) != 0 ? 0 : height, (flags & 0x1000) != 0 ? "" : fileName, (flags & 0x2000) != 0 ? "" : filePath, (flags & 0x4000) != 0 ? "" : null, (flags & 32768) != 0 ? false : isGif, (flags & 65536) != 0 ? false : isBookmark, false, 0L, (flags & 0x80000) != 0 ? -1 : 0, (flags & 0x100000) != 0 ? 0L : createTime);
    }

    /**
     * All ten string arguments are null-checked through the Kotlin intrinsic, which throws before
     * any field is assigned. Numeric arguments are stored as given, so negative sizes or
     * dimensions pass through.
     */
    public Post(long id, String tweet, String screenName, String name, String avatar, String caption, String poster, String url, long duration, long totalBytes, int width, int height, String fileName, String filePath, String encryptPath, boolean isGif, boolean isBookmark, boolean isPrivate, long currentBytes, int downloadStatus, long createTime) {
        Intrinsics.checkNotNullParameter(tweet, "tweet");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(caption, "caption");
        Intrinsics.checkNotNullParameter(poster, "poster");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(encryptPath, "encryptPath");
        this.id = id;
        this.tweet = tweet;
        this.screenName = screenName;
        this.name = name;
        this.avatar = avatar;
        this.caption = caption;
        this.poster = poster;
        this.url = url;
        this.duration = duration;
        this.totalBytes = totalBytes;
        this.width = width;
        this.height = height;
        this.fileName = fileName;
        this.filePath = filePath;
        this.encryptPath = encryptPath;
        this.isGif = isGif;
        this.isBookmark = isBookmark;
        this.isPrivate = isPrivate;
        this.currentBytes = currentBytes;
        this.downloadStatus = downloadStatus;
        this.createTime = createTime;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    /**
     * Private posts resolve to encryptPath and all others to filePath; both are checked non-null
     * at construction, but either may be empty.
     */
    public final String getPath() {
        return this.isPrivate ? this.encryptPath : this.filePath;
    }

    /**
     * Width and height must both be non-zero to be used; for example, width 640 with height 0
     * takes the result from the url instead.
     */
    public final String getResolution() {
        int width = this.width;
        if (width != 0) {
            int height = this.height;
            if (height != 0) {
                return width + "x" + height;
            }
        }
        // Fall back to the size segment that follows "/vid/" in the url.
        String afterVid = CollectionsKt.lastOrNull(StringsKt.split(this.url, new String[]{"/vid/"}, false, 0));
        // split always yields at least one piece, so afterVid is set even when the url has no
        // "/vid/"; the contains check alone decides whether the url fallback applies.
        if (afterVid != null && this.url.contains("/vid/")) {
            // For ".../vid/640x360/a.mp4" the last "/vid/" piece is "640x360/a.mp4" and its first
            // "/" piece is "640x360"; a url without "/vid/" gives "n/a".
            String resolution = CollectionsKt.firstOrNull(StringsKt.split(StringsKt.replace(afterVid, "/vid/", "", false), new String[]{"/"}, false, 0));
            // A url that ends in "/vid/" leaves an empty last piece, so an empty string is
            // returned here rather than "n/a".
            if (resolution != null) {
                return resolution;
            }
        }
        return "n/a";
    }

    public final String getHandle() {
        String handle = this.screenName;
        return (StringsKt.startsWith(handle, "@", true) || handle.length() == 0) ? handle : "@" + handle;
    }

    public final String toString() {
        return "Post(id=" + id + ", tweet=" + tweet + ", screenName=" + screenName + ", name=" + name + ", avatar=" + avatar + ", caption="
                + caption + ", poster=" + poster + ", url=" + url + ", duration=" + duration + ", totalBytes=" + totalBytes + ", width=" + width
                + ", height=" + height + ", fileName=" + fileName + ", filePath=" + filePath + ", encryptPath=" + encryptPath + ", isGif=" + isGif
                + ", isBookmark=" + isBookmark + ", isPrivate=" + isPrivate + ", currentBytes=" + currentBytes + ", downloadStatus=" + downloadStatus
                + ", createTime=" + createTime + ")";
    }

    // Bits set in flags keep the value of the given post for that property.
    public static Post copy(Post post, String fileName, String filePath, String encryptPath, boolean isBookmark, boolean isPrivate, long createTime, int flags) {
        // Bit positions follow the full constructor's parameter order, from 1 for id up to 1048576
        // for createTime. When a bit is clear, fileName, filePath, encryptPath, isBookmark,
        // isPrivate and createTime come from the arguments, while numeric and boolean properties
        // fall back to 0 or false. For example, flags 0x0FFF (4095) keeps id through height from
        // the post, takes the paths, flags and time from the arguments, and sets isGif false,
        // currentBytes 0 and downloadStatus 0.
        return new Post((flags & 1) != 0 ? post.id : 0L, (flags & 2) != 0 ? post.tweet : null, (flags & 4) != 0 ? post.screenName : null, (flags & 8) != 0 ? post.name : null, (flags & 16) != 0 ? post.avatar : null, (flags & 32) != 0 ? post.caption : null, (flags & 64) != 0 ? post.poster : null, (flags & 128) != 0 ? post.url : null, (flags & 256) != 0 ? post.duration : 0L, (flags & 512) != 0 ? post.totalBytes : 0L, (flags & 1024) != 0 ? post.width : 0, (flags & 2048) != 0 ? post.height : 0, (flags & 4096) != 0 ? post.fileName : fileName, (flags & 8192) != 0 ? post.filePath : filePath, (flags & 16384) != 0 ? post.encryptPath : encryptPath, (32768 & flags) != 0 ? post.isGif : false, (65536 & flags) != 0 ? post.isBookmark : isBookmark, (flags & 131072) != 0 ? post.isPrivate : isPrivate, (262144 & flags) != 0 ? post.currentBytes : 0L, (524288 & flags) != 0 ? post.downloadStatus : 0, (flags & 1048576) != 0 ? post.createTime : createTime);
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR of its high and low halves, as Long.hashCode does.
        // Fields are mixed with multiplier 31 in declaration order, the same order equals checks
        // them.
        long id = this.id;
        int hash = Hashing.combine(this.tweet, (((int) (id ^ (id >>> 32))) * 31), 31);
        hash = Hashing.combine(this.screenName, hash, 31);
        hash = Hashing.combine(this.name, hash, 31);
        hash = Hashing.combine(this.avatar, hash, 31);
        hash = Hashing.combine(this.caption, hash, 31);
        hash = Hashing.combine(this.poster, hash, 31);
        hash = Hashing.combine(this.url, hash, 31);
        long duration = this.duration;
        int hash2 = ((hash + (((int) (duration ^ (duration >>> 32))))) * 31);
        long totalBytes = this.totalBytes;
        int hash3 = (((((hash2 + (((int) (totalBytes ^ (totalBytes >>> 32))))) * 31) + this.width) * 31) + this.height) * 31;
        hash3 = Hashing.combine(this.fileName, hash3, 31);
        hash3 = Hashing.combine(this.filePath, hash3, 31);
        hash3 = Hashing.combine(this.encryptPath, hash3, 31);
        // Booleans add 1 for true and 0 for false before each multiplication by 31.
        hash3 = (hash3 + (this.isGif ? 1 : 0)) * 31;
        hash3 = (hash3 + (this.isBookmark ? 1 : 0)) * 31;
        hash3 = (hash3 + (this.isPrivate ? 1 : 0)) * 31;
        long currentBytes = this.currentBytes;
        int hash4 = (((hash3 + (((int) (currentBytes ^ (currentBytes >>> 32))))) * 31) + this.downloadStatus) * 31;
        long createTime = this.createTime;
        return hash4 + (((int) (createTime ^ (createTime >>> 32))));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Post)) {
            return false;
        }
        Post other = (Post) o;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tweet, other.tweet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenName, other.screenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, other.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, other.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poster, other.poster)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (this.duration != other.duration) {
            return false;
        }
        if (this.totalBytes != other.totalBytes) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, other.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, other.filePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encryptPath, other.encryptPath)) {
            return false;
        }
        if (this.isGif != other.isGif) {
            return false;
        }
        if (this.isBookmark != other.isBookmark) {
            return false;
        }
        if (this.isPrivate != other.isPrivate) {
            return false;
        }
        if (this.currentBytes != other.currentBytes) {
            return false;
        }
        if (this.downloadStatus != other.downloadStatus) {
            return false;
        }
        return this.createTime == other.createTime;
    }
}
