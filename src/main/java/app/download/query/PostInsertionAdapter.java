/*
 * Turns a Post into one INSERT OR REPLACE covering all 21 columns, binding each field to its
 * 1-based placeholder in the order of the column list. The caller acquires the statement, calls
 * bind, executes it, then releases it.
 */
package app.download.query;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.Post;

public final class PostInsertionAdapter extends EntityInsertionAdapter<Post> {
    public PostInsertionAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite chooses the key, while any nonzero id
        // is kept. OR REPLACE deletes any existing row that conflicts on a unique key, such as the
        // same id, and inserts this one in its place.
        return "INSERT OR REPLACE INTO `Post` (`id`,`tweet`,`screenName`,`name`,`avatar`,`caption`,`poster`,`url`,`duration`,`totalBytes`,`width`,`height`,`fileName`,`filePath`,`encryptPath`,`isGif`,`isBookmark`,`isPrivate`,`currentBytes`,`downloadStatus`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Post value) {
        // Placeholder numbers must follow the column list above: id is 1, tweet is 2, and so on
        // through createTime at 21. Moving a column in the SQL without renumbering here would
        // silently store values in the wrong columns.
        statement.bindLong(1, value.id);
        // Nullable text fields get bindNull, so a null field is stored as SQL NULL.
        if (value.tweet == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.tweet);
        }
        if (value.screenName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.screenName);
        }
        if (value.name == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.name);
        }
        if (value.avatar == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.avatar);
        }
        if (value.caption == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.caption);
        }
        if (value.poster == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.poster);
        }
        if (value.url == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.url);
        }
        statement.bindLong(9, value.duration);
        statement.bindLong(10, value.totalBytes);
        statement.bindLong(11, value.width);
        statement.bindLong(12, value.height);
        if (value.fileName == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.fileName);
        }
        if (value.filePath == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, value.filePath);
        }
        if (value.encryptPath == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, value.encryptPath);
        }
        // Booleans are stored as 1 or 0, which fits the nonzero test used when rows are read back.
        final int _tmp = value.isGif ? 1 : 0;
        statement.bindLong(16, _tmp);
        final int _tmp_1 = value.isBookmark ? 1 : 0;
        statement.bindLong(17, _tmp_1);
        final int _tmp_2 = value.isPrivate ? 1 : 0;
        statement.bindLong(18, _tmp_2);
        statement.bindLong(19, value.currentBytes);
        statement.bindLong(20, value.downloadStatus);
        statement.bindLong(21, value.createTime);
    }
}
