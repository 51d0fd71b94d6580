package app.download.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.Recent;

/**
 * Update adapter for Recent. It always targets id 0 and ignores the passed value.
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
        // Id and count are always bound as zero, time as null
        final long _tmp = 0;
        statement.bindLong(1, _tmp);
        statement.bindLong(2, _tmp);
        statement.bindNull(3);
        // The WHERE id is also 0, so only the row with id 0 can be updated.
        statement.bindLong(4, _tmp);
    }
}
