/*
 * Runs a bound Room query once on the PostDaoImpl's database, converts each row into a Post, and
 * returns the list. call resolves the twenty-one column indices by name, reads every row in a
 * single pass into locals that feed the Post constructor, and in its finally block both closes the
 * cursor and releases the query. Because the release happens inside call, each instance serves one
 * run: there is no finalize, and the statement is given back as soon as the rows are read.
 */
package app.download.query;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import app.media.Post;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class TweetListReleasingQuery implements Callable {
    /**
     * Source of the Room database read at the start of call.
     */
    public final PostDaoImpl database;
    /**
     * Released at the end of the first call, not at collection.
     */
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        // The database and query are copied into locals so that the finally block releases the
        // same query object the cursor was opened from.
        RoomDatabase db = database.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            // Columns are located by name once; a result set missing any of them throws here, and
            // the finally block still runs.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int tweetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tweet");
            int screenNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "screenName");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int captionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "caption");
            int posterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "poster");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int totalBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalBytes");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int encryptPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encryptPath");
            int isGifIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGif");
            int isBookmarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBookmark");
            int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
            int currentBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentBytes");
            int downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            // The list starts at the cursor's row count; no rows mean an empty list is returned.
            ArrayList<Post> posts = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // isNull guards each text column so a SQL NULL becomes Java null.
                String tweet = cursor.isNull(tweetIndex) ? null : cursor.getString(tweetIndex);
                String screenName = cursor.isNull(screenNameIndex) ? null : cursor.getString(screenNameIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String avatar = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);
                String caption = cursor.isNull(captionIndex) ? null : cursor.getString(captionIndex);
                String poster = cursor.isNull(posterIndex) ? null : cursor.getString(posterIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                long duration = cursor.getLong(durationIndex);
                long totalBytes = cursor.getLong(totalBytesIndex);
                int width = cursor.getInt(widthIndex);
                int height = cursor.getInt(heightIndex);
                String fileName;
                if (cursor.isNull(fileNameIndex)) {
                    fileName = null;
                } else {
                    fileName = cursor.getString(fileNameIndex);
                }
                String filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                String encryptPath = cursor.isNull(encryptPathIndex) ? null : cursor.getString(encryptPathIndex);
                // An integer flag becomes true for any nonzero value, such as 1, and false for 0.
                boolean isGif = cursor.getInt(isGifIndex) != 0;
                boolean isBookmark = cursor.getInt(isBookmarkIndex) != 0;
                boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                long currentBytes = cursor.getLong(currentBytesIndex);
                int downloadStatus = cursor.getInt(downloadStatusIndex);
                long createTime = cursor.getLong(createTimeIndex);
                // Argument order is fixed by Post's constructor; two same-typed values in the
                // wrong places would still compile.
                posts.add(new Post(id, tweet, screenName, name, avatar, caption, poster, url, duration, totalBytes, width, height, fileName, filePath, encryptPath, isGif, isBookmark, isPrivate, currentBytes, downloadStatus, createTime));
            }
            return posts;
        } finally {
            // The cursor is closed before the query is released, so the statement is not given
            // back while rows could still be read from it.
            cursor.close();
            // Runs even when reading throws, so the query is released whether or not the list is
            // built.
            query.release();
        }
    }

    public TweetListReleasingQuery(PostDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }
}
