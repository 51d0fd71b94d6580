package app.home

import app.media.Post

/**
 * A copy of the post with the given file name, paths and private flag; every other field is kept.
 */
fun Post.copy(
    fileName: String = this.fileName,
    filePath: String = this.filePath,
    encryptPath: String = this.encryptPath,
    isPrivate: Boolean = this.isPrivate
): Post = Post.copy(this, fileName, filePath, encryptPath, isBookmark, isPrivate, createTime, KEEP_OTHER_FIELDS)

// Post.copy's flag bits of the fields kept from the post: all but fileName, filePath, encryptPath and isPrivate
private const val KEEP_OTHER_FIELDS = 0x1FFFFF and (0x1000 or 0x2000 or 0x4000 or 0x20000).inv()
