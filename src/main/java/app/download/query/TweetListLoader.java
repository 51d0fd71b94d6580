package app.download.query;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import a6.j_2;

import app.media.Post;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import l1.v_2;

/**
 * Runs one query and maps every row to a Post, in cursor order.
 */
public final class TweetListLoader implements Callable {
    public final PostDaoImpl database;
    public final v_2 query;

    @Override
    public final Object call() {
        // The cursor is closed in finally, so a failed row read does not leak it.
        Cursor cursor = j_2.d0(database.database, query, false);
        try {
            // Column indices are resolved by name once, before the loop, so column order in the
            // query does not matter.
            int idIndex = p_2.G(cursor, "id");
            int tweetIndex = p_2.G(cursor, "tweet");
            int screenNameIndex = p_2.G(cursor, "screenName");
            int nameIndex = p_2.G(cursor, "name");
            int avatarIndex = p_2.G(cursor, "avatar");
            int captionIndex = p_2.G(cursor, "caption");
            int posterIndex = p_2.G(cursor, "poster");
            int urlIndex = p_2.G(cursor, "url");
            int durationIndex = p_2.G(cursor, "duration");
            int totalBytesIndex = p_2.G(cursor, "totalBytes");
            int widthIndex = p_2.G(cursor, "width");
            int heightIndex = p_2.G(cursor, "height");
            int fileNameIndex = p_2.G(cursor, "fileName");
            int filePathIndex = p_2.G(cursor, "filePath");
            int encryptPathIndex = p_2.G(cursor, "encryptPath");
            int isGifIndex = p_2.G(cursor, "isGif");
            int isBookmarkIndex = p_2.G(cursor, "isBookmark");
            int isPrivateIndex = p_2.G(cursor, "isPrivate");
            int currentBytesIndex = p_2.G(cursor, "currentBytes");
            int downloadStatusIndex = p_2.G(cursor, "downloadStatus");
            int createTimeIndex = p_2.G(cursor, "createTime");
            // Presized to the row count; an empty result gives an empty list, not null.
            ArrayList<Post> posts = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // Text columns stay null when the stored value is NULL.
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
                // Booleans are stored as integers; any non-zero value is true.
                boolean isGif = cursor.getInt(isGifIndex) != 0;
                boolean isBookmark = cursor.getInt(isBookmarkIndex) != 0;
                boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                long currentBytes = cursor.getLong(currentBytesIndex);
                int downloadStatus = cursor.getInt(downloadStatusIndex);
                long createTime = cursor.getLong(createTimeIndex);
                posts.add(new Post(id, tweet, screenName, name, avatar, caption, poster, url, duration, totalBytes, width, height, fileName, filePath, encryptPath, isGif, isBookmark, isPrivate, currentBytes, downloadStatus, createTime));
            }
            return posts;
        } finally {
            cursor.close();
        }
    }

    public TweetListLoader(PostDaoImpl database, v_2 query) {
        this.database = database;
        this.query = query;
    }

    /**
     * The query is released only when this object is collected, so it can be run more than once.
     */
    @Override
    public final void finalize() {
        query.h();
    }
}
