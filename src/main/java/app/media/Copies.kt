package app.media

/**
 * The named-argument forms Kotlin callers use for the Java value classes: Post's copy and
 * defaults constructor, and Progress's copy. Each hands on to the Java helper of the same shape.
 */
fun Post.copy(
    fileName: String = this.fileName,
    filePath: String = this.filePath,
    encryptPath: String = this.encryptPath,
    isBookmark: Boolean = this.isBookmark,
    isPrivate: Boolean = this.isPrivate,
    createTime: Long = this.createTime,
): Post = Post.copy(this, fileName, filePath, encryptPath, isBookmark, isPrivate, createTime, POST_KEEP_OTHERS)

/**
 * Every listed argument is passed on as given. With POST_DEFAULTS equal to 0x84000, only the two
 * fields named with that flag take their defaults.
 */
fun Post(
    tweet: String,
    screenName: String,
    name: String,
    avatar: String,
    caption: String,
    poster: String,
    url: String,
    duration: Long,
    totalBytes: Long,
    width: Int = 0,
    height: Int = 0,
    fileName: String = "",
    filePath: String = "",
    isGif: Boolean = false,
    isBookmark: Boolean = false,
    createTime: Long = 0L,
): Post = Post(tweet, screenName, name, avatar, caption, poster, url, duration, totalBytes, width, height, fileName, filePath, isGif, isBookmark, createTime, POST_DEFAULTS)

/**
 * PROGRESS_KEEP_OTHERS is 51 (1+2+16+32). The two byte counts are passed as given, even when they
 * are just the current values.
 */
fun Progress.copy(currentBytes: Long = this.currentBytes, totalBytes: Long = this.totalBytes): Progress =
    Progress.copy(this, currentBytes, totalBytes, PROGRESS_KEEP_OTHERS)

// Post.copy's flag bits of the fields without an argument above, all kept from the post
private const val POST_KEEP_OTHERS = 0xFFF or 0x8000 or 0x40000 or 0x80000

// The Post constructor's flag bits of its defaults: encryptPath "" and downloadStatus -1
private const val POST_DEFAULTS = 0x4000 or 0x80000

// Progress.copy's flag bits of id, img, time and isError, kept from the progress
private const val PROGRESS_KEEP_OTHERS = 1 or 2 or 16 or 32
