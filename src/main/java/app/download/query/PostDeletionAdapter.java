/*
 * Binds a Post's id into a DELETE by primary key, so handle removes at most the one row with that
 * id and ignores the Post's other fields.
 */
package app.download.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.Post;

public final class PostDeletionAdapter extends EntityDeletionOrUpdateAdapter<Post> {
    public PostDeletionAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Post` WHERE `id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Post value) {
        statement.bindLong(1, value.id);
    }
}
