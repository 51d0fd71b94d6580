/*
 * Holds a reusable SQL statement that deletes all Post rows whose tweet column equals one bound
 * parameter.
 */
package app.download.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePostByTweetQuery extends SharedSQLiteStatement {
    public DeletePostByTweetQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM Post WHERE tweet = ?";
        return _query;
    }
}
