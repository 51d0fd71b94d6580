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
): Post = Post.copy(this, fileName, filePath, encryptPath, isBookmark, isPrivate, createTime, 0)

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
): Post = Post(tweet, screenName, name, avatar, caption, poster, url, duration, totalBytes, width, height, fileName, filePath, isGif, isBookmark, createTime, 0)

fun Progress.copy(currentBytes: Long = this.currentBytes, totalBytes: Long = this.totalBytes): Progress =
    Progress.copy(this, currentBytes, totalBytes, 0)
