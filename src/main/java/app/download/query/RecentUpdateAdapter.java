/*
 * Overwrites id, count and time of the Recent row whose id matches, binding the id both as the SET
 * value and as the WHERE key at placeholder 4.
 */
package app.download.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.Recent;

/**
 * Update adapter for Recent, by id.
 */
public final class RecentUpdateAdapter extends EntityDeletionOrUpdateAdapter<Recent> {
    public RecentUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `Recent` SET `id` = ?,`count` = ?,`time` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Recent value) {
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.count);
        statement.bindString(3, value.time);
        // Repeating id at placeholder 4 means the row's key never changes. If no row has that id,
        // no row is updated.
        statement.bindLong(4, value.id);
    }
}
