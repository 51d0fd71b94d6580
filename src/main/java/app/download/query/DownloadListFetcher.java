/*
 * Runs a prepared Room query and maps every row of its result to a Post, returning them as a list
 * in cursor order. The DAO's database field supplies the connection and the RoomSQLiteQuery
 * supplies the statement. Each call opens a cursor, resolves all twenty-one column indexes by
 * name, then walks the rows and builds one Post each before closing the cursor. The query stays
 * unreleased across calls; finalize is the only place it is released.
 */
package app.download.query;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import app.media.Post;
import androidx.room.util.DBUtil;

public final class DownloadListFetcher implements Callable<List<Post>> {
    /**
     * DAO instance; only its database field is used, as the connection passed to DBUtil.query.
     */
    public final PostDaoImpl database;
    /**
     * Statement executed on each call; call does not release it.
     */
    public final RoomSQLiteQuery query;

    public DownloadListFetcher(PostDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    // The query is released once this callable is garbage-collected
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final List<Post> call() {
        // The false argument is passed through to DBUtil.query unchanged.
        Cursor c = DBUtil.query(database.database, query, false);
        try {
            // Indexes are looked up by name once, before the loop, so the SELECT can list columns
            // in any order; a missing column throws here and the finally still closes the cursor.
            int idIdx = CursorUtil.getColumnIndexOrThrow(c, "id");
            int tweetIdx = CursorUtil.getColumnIndexOrThrow(c, "tweet");
            int screenNameIdx = CursorUtil.getColumnIndexOrThrow(c, "screenName");
            int nameIdx = CursorUtil.getColumnIndexOrThrow(c, "name");
            int avatarIdx = CursorUtil.getColumnIndexOrThrow(c, "avatar");
            int captionIdx = CursorUtil.getColumnIndexOrThrow(c, "caption");
            int posterIdx = CursorUtil.getColumnIndexOrThrow(c, "poster");
            int urlIdx = CursorUtil.getColumnIndexOrThrow(c, "url");
            int durationIdx = CursorUtil.getColumnIndexOrThrow(c, "duration");
            int totalBytesIdx = CursorUtil.getColumnIndexOrThrow(c, "totalBytes");
            int widthIdx = CursorUtil.getColumnIndexOrThrow(c, "width");
            int heightIdx = CursorUtil.getColumnIndexOrThrow(c, "height");
            int fileNameIdx = CursorUtil.getColumnIndexOrThrow(c, "fileName");
            int filePathIdx = CursorUtil.getColumnIndexOrThrow(c, "filePath");
            int encryptPathIdx = CursorUtil.getColumnIndexOrThrow(c, "encryptPath");
            int isGifIdx = CursorUtil.getColumnIndexOrThrow(c, "isGif");
            int isBookmarkIdx = CursorUtil.getColumnIndexOrThrow(c, "isBookmark");
            int isPrivateIdx = CursorUtil.getColumnIndexOrThrow(c, "isPrivate");
            int currentBytesIdx = CursorUtil.getColumnIndexOrThrow(c, "currentBytes");
            int downloadStatusIdx = CursorUtil.getColumnIndexOrThrow(c, "downloadStatus");
            int createTimeIdx = CursorUtil.getColumnIndexOrThrow(c, "createTime");
            // Pre-sized with the row count; an empty result gives an empty list, never null.
            List<Post> result = new ArrayList<>(c.getCount());
            // A new cursor sits before the first row, so moveToNext visits each row from the
            // first, in the order the query returns them.
            while (c.moveToNext()) {
                long id = c.getLong(idIdx);
                // isNull is checked first so a SQL NULL text value maps to a Java null.
                String tweet = c.isNull(tweetIdx) ? null : c.getString(tweetIdx);
                String screenName = c.isNull(screenNameIdx) ? null : c.getString(screenNameIdx);
                String name = c.isNull(nameIdx) ? null : c.getString(nameIdx);
                String avatar = c.isNull(avatarIdx) ? null : c.getString(avatarIdx);
                String caption = c.isNull(captionIdx) ? null : c.getString(captionIdx);
                String poster = c.isNull(posterIdx) ? null : c.getString(posterIdx);
                String url = c.isNull(urlIdx) ? null : c.getString(urlIdx);
                // Numeric columns are read without a null check.
                long duration = c.getLong(durationIdx);
                long totalBytes = c.getLong(totalBytesIdx);
                int width = c.getInt(widthIdx);
                int height = c.getInt(heightIdx);
                String fileName = c.isNull(fileNameIdx) ? null : c.getString(fileNameIdx);
                String filePath = c.isNull(filePathIdx) ? null : c.getString(filePathIdx);
                String encryptPath = c.isNull(encryptPathIdx) ? null : c.getString(encryptPathIdx);
                boolean isGif;
                // Integer flags: 0 means false and any non-zero value, for example 1 or 5, means
                // true.
                isGif = c.getInt(isGifIdx) != 0;
                boolean isBookmark;
                isBookmark = c.getInt(isBookmarkIdx) != 0;
                boolean isPrivate;
                isPrivate = c.getInt(isPrivateIdx) != 0;
                long currentBytes = c.getLong(currentBytesIdx);
                int downloadStatus = c.getInt(downloadStatusIdx);
                long createTime = c.getLong(createTimeIdx);
                // Arguments follow the Post constructor's parameter order; two same-typed values
                // such as width and height could be swapped and still compile.
                result.add(new Post(id, tweet, screenName, name, avatar, caption, poster, url, duration, totalBytes, width, height, fileName, filePath, encryptPath, isGif, isBookmark, isPrivate, currentBytes, downloadStatus, createTime));
            }
            return result;
        } finally {
            // Closing in finally frees the cursor after a full read or after an exception partway
            // through the rows.
            c.close();
        }
    }
}
