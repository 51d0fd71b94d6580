/*
 * Holds a reusable SQL statement that deletes every Post row whose downloadStatus is -1, 3 or 4,
 * and leaves rows with any other status.
 */
package app.download.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFinishedPostsQuery extends SharedSQLiteStatement {
    public DeleteFinishedPostsQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM Post WHERE (downloadStatus = -1 OR downloadStatus = 3 OR downloadStatus = 4)";
        return _query;
    }
}
