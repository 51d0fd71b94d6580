package app.download.query;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.Recent;

/**
 * Insert adapter for Recent. It ignores the fields of the passed value.
 */
public final class RecentInsertionAdapter extends EntityInsertionAdapter<Recent> {
    public RecentInsertionAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Recent` (`id`,`count`,`time`) VALUES (?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Recent value) {
        // Id and count are always bound as zero, time as null
        final long _tmp = 0;
        statement.bindLong(1, _tmp);
        statement.bindLong(2, _tmp);
        // With time bound as NULL, every insert writes the same row, id 0, replacing any earlier
        // one.
        statement.bindNull(3);
    }
}
