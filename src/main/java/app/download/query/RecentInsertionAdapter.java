/*
 * Binds a Recent's id, count and time into an INSERT OR REPLACE on the Recent table, so a new row
 * with an existing id replaces the old row whole.
 */
package app.download.query;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.Recent;

/**
 * Insert adapter for Recent.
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
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.count);
        // time goes straight to bindString, with none of the null branches the Post adapters use.
        statement.bindString(3, value.time);
    }
}
