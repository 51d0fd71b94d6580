/*
 * Implements the TweetDao queries over the Post table with Room helpers. Writes go through three
 * statement adapters that the constructor builds once and every later call reuses, and each write
 * runs inside a database transaction. One-shot reads run a SQL string as a suspending call through
 * CoroutinesRoom.execute and map each cursor row to a Post with the same 21-column conversion.
 * Observing reads pass the bound statement to DownloadListQuery or DownloadItemQuery, and Room
 * re-runs it as LiveData or Flow whenever the Post table changes. Methods that take an id array
 * build their IN list at call time, with one placeholder per element.
 */
package app.download.query;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import app.media.Post;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PostDaoImpl implements TweetDao {
    /**
     * Every read and write in this class runs against this database, and the adapters below are
     * built from it.
     */
    public final RoomDatabase database;

    /**
     * Reused across calls: acquire hands out its statement and release must give it back, which
     * insert does in a finally block.
     */
    public final PostInsertionAdapter insertionAdapter;

    /**
     * Deletes by primary key only. Both delete and deleteNow call handle on it.
     */
    public final PostDeletionAdapter deletionAdapter;

    /**
     * Rewrites all 21 columns of the row with a matching id. Only update uses it.
     */
    public final PostUpdateAdapter updateAdapter;

    /**
     * Builds the three kept adapters once, so later calls reuse their prepared statements instead
     * of compiling SQL on each call.
     */
    public PostDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new PostInsertionAdapter(database);
        // The Recent adapters and shared statements are created but not kept
        new RecentInsertionAdapter(database);
        this.deletionAdapter = new PostDeletionAdapter(database);
        this.updateAdapter = new PostUpdateAdapter(database);
        new RecentUpdateAdapter(database);
        new DeletePostByTweetQuery(database);
        new DeleteFinishedPostsQuery(database);
    }

    /**
     * Suspends until the Post is written and returns the value from executeInsert. Passing true to
     * execute runs the callable in Room's transaction context, and the callable also opens its own
     * transaction, so the write commits whole or not at all.
     */
    @Override
    public Object insert(final Post post, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // The statement is released in the inner finally even when bind or
                    // executeInsert throws. Without that, later acquire calls could not reuse the
                    // adapter's cached statement.
                    final SupportSQLiteStatement _stmt = insertionAdapter.acquire();
                    final long _result;
                    try {
                        insertionAdapter.bind(_stmt, post);
                        // executeInsert returns the inserted row's rowid, or -1 if no row was
                        // inserted. For a Post with id 0 the SQL binds NULL for id, so the value
                        // returned is the rowid SQLite chose.
                        _result = _stmt.executeInsert();
                    } finally {
                        insertionAdapter.release(_stmt);
                    }
                    // This must come after the insert succeeds and before endTransaction. If an
                    // exception skips it, endTransaction rolls the insert back.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Blocking counterpart of delete. It runs on the caller's thread instead of through
     * CoroutinesRoom and removes the row whose id matches post.id. The other fields of post are
     * ignored, and an id with no row deletes nothing and raises no error.
     */
    @Override
    public void deleteNow(final Post post) {
        // Throws if a suspending Room transaction is active, so this method must be called from
        // plain blocking code and not from inside a coroutine transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handle(post);
            // Reached only when handle returns normally. If it throws, endTransaction discards the
            // delete.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Suspends until the row with post.id is rewritten and returns the number of rows changed. The
     * adapter matches on id alone, so the result is 1 when that id exists and 0 when it does not.
     */
    @Override
    public Object update(final Post post, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // _total starts at 0 and takes handle's count, so a missing row gives 0 and not an
                // error.
                int _total = 0;
                database.beginTransaction();
                try {
                    // UPDATE OR ABORT makes a constraint conflict throw here. The exception skips
                    // setTransactionSuccessful, so endTransaction rolls the change back.
                    _total +=updateAdapter.handle(post);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Reads every Post with downloadStatus 3 and isPrivate 0, highest id first, as a suspending
     * call that returns a new list. No matching rows gives an empty list, not null.
     */
    @Override
    public Object getPending(final Continuation<? super List<Post>> $completion) {
        final String _sql = "SELECT * FROM Post WHERE downloadStatus = 3 AND isPrivate = 0 ORDER BY id DESC";
        // Taken from Room's shared pool with zero arguments. The finally block below releases it
        // after the cursor closes, so the statement must not be touched after the callable has
        // run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Post>>() {
            @Override
            public List<Post> call() throws Exception {
                // The false here means the cursor is read in place, not copied into memory first.
                // The false passed to execute above means this read opens no transaction.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Indexes are looked up by name once, before the loop. Each of the 21 Post
                    // columns must be in the SELECT * result, or getColumnIndexOrThrow throws
                    // IllegalArgumentException, which stops a table that no longer matches Post
                    // from being mapped silently.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTweet = CursorUtil.getColumnIndexOrThrow(_cursor, "tweet");
                    final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
                    final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
                    final int _cursorIndexOfEncryptPath = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptPath");
                    final int _cursorIndexOfIsGif = CursorUtil.getColumnIndexOrThrow(_cursor, "isGif");
                    final int _cursorIndexOfIsBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmark");
                    final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                    final int _cursorIndexOfCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
                    final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    // Sized to the row count up front so the list does not have to grow while it
                    // fills.
                    final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Post _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTweet;
                        // Text columns are checked with isNull first, so a SQL NULL becomes a Java
                        // null in the Post.
                        if (_cursor.isNull(_cursorIndexOfTweet)) {
                            _tmpTweet = null;
                        } else {
                            _tmpTweet = _cursor.getString(_cursorIndexOfTweet);
                        }
                        final String _tmpScreenName;
                        if (_cursor.isNull(_cursorIndexOfScreenName)) {
                            _tmpScreenName = null;
                        } else {
                            _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpCaption;
                        if (_cursor.isNull(_cursorIndexOfCaption)) {
                            _tmpCaption = null;
                        } else {
                            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                        }
                        final String _tmpPoster;
                        if (_cursor.isNull(_cursorIndexOfPoster)) {
                            _tmpPoster = null;
                        } else {
                            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final long _tmpDuration;
                        // Numeric columns are read with no null check, so a NULL in duration,
                        // totalBytes, width, height, currentBytes, downloadStatus or createTime
                        // reaches Post as 0.
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final long _tmpTotalBytes;
                        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                        final int _tmpWidth;
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final String _tmpFilePath;
                        if (_cursor.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null;
                        } else {
                            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        }
                        final String _tmpEncryptPath;
                        if (_cursor.isNull(_cursorIndexOfEncryptPath)) {
                            _tmpEncryptPath = null;
                        } else {
                            _tmpEncryptPath = _cursor.getString(_cursorIndexOfEncryptPath);
                        }
                        final boolean _tmpIsGif;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGif);
                        // Booleans are stored as integers. Any nonzero value maps to true, so a
                        // stored 2 also reads as true and only 0 reads as false.
                        _tmpIsGif = _tmp != 0;
                        final boolean _tmpIsBookmark;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmark);
                        _tmpIsBookmark = _tmp_1 != 0;
                        final boolean _tmpIsPrivate;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrivate);
                        _tmpIsPrivate = _tmp_2 != 0;
                        final long _tmpCurrentBytes;
                        _tmpCurrentBytes = _cursor.getLong(_cursorIndexOfCurrentBytes);
                        final int _tmpDownloadStatus;
                        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        // Arguments must follow the Post constructor's parameter order. Swapping
                        // two values of the same type, such as width and height, would still
                        // compile but mix up the fields.
                        _item = new Post(_tmpId,_tmpTweet,_tmpScreenName,_tmpName,_tmpAvatar,_tmpCaption,_tmpPoster,_tmpUrl,_tmpDuration,_tmpTotalBytes,_tmpWidth,_tmpHeight,_tmpFileName,_tmpFilePath,_tmpEncryptPath,_tmpIsGif,_tmpIsBookmark,_tmpIsPrivate,_tmpCurrentBytes,_tmpDownloadStatus,_tmpCreateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Both the cursor and the statement are freed in finally, so they are released
                    // even when mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Uses the same row mapping as getPending, but selects bookmarked rows with isPrivate 1 and
     * orders them by createTime, newest first, not by id.
     */
    @Override
    public Object getAll(final Continuation<? super List<Post>> $completion) {
        // Rows with equal createTime have no second sort key, so SQLite decides their relative
        // order.
        final String _sql = "SELECT * FROM Post WHERE isBookmark = 1 AND isPrivate = 1 ORDER BY createTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Post>>() {
            @Override
            public List<Post> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTweet = CursorUtil.getColumnIndexOrThrow(_cursor, "tweet");
                    final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
                    final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
                    final int _cursorIndexOfEncryptPath = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptPath");
                    final int _cursorIndexOfIsGif = CursorUtil.getColumnIndexOrThrow(_cursor, "isGif");
                    final int _cursorIndexOfIsBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmark");
                    final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                    final int _cursorIndexOfCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
                    final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Post _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTweet;
                        if (_cursor.isNull(_cursorIndexOfTweet)) {
                            _tmpTweet = null;
                        } else {
                            _tmpTweet = _cursor.getString(_cursorIndexOfTweet);
                        }
                        final String _tmpScreenName;
                        if (_cursor.isNull(_cursorIndexOfScreenName)) {
                            _tmpScreenName = null;
                        } else {
                            _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpCaption;
                        if (_cursor.isNull(_cursorIndexOfCaption)) {
                            _tmpCaption = null;
                        } else {
                            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                        }
                        final String _tmpPoster;
                        if (_cursor.isNull(_cursorIndexOfPoster)) {
                            _tmpPoster = null;
                        } else {
                            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final long _tmpTotalBytes;
                        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                        final int _tmpWidth;
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final String _tmpFilePath;
                        if (_cursor.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null;
                        } else {
                            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        }
                        final String _tmpEncryptPath;
                        if (_cursor.isNull(_cursorIndexOfEncryptPath)) {
                            _tmpEncryptPath = null;
                        } else {
                            _tmpEncryptPath = _cursor.getString(_cursorIndexOfEncryptPath);
                        }
                        final boolean _tmpIsGif;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGif);
                        _tmpIsGif = _tmp != 0;
                        final boolean _tmpIsBookmark;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmark);
                        _tmpIsBookmark = _tmp_1 != 0;
                        final boolean _tmpIsPrivate;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrivate);
                        _tmpIsPrivate = _tmp_2 != 0;
                        final long _tmpCurrentBytes;
                        _tmpCurrentBytes = _cursor.getLong(_cursorIndexOfCurrentBytes);
                        final int _tmpDownloadStatus;
                        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item = new Post(_tmpId,_tmpTweet,_tmpScreenName,_tmpName,_tmpAvatar,_tmpCaption,_tmpPoster,_tmpUrl,_tmpDuration,_tmpTotalBytes,_tmpWidth,_tmpHeight,_tmpFileName,_tmpFilePath,_tmpEncryptPath,_tmpIsGif,_tmpIsBookmark,_tmpIsPrivate,_tmpCurrentBytes,_tmpDownloadStatus,_tmpCreateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Selects rows with downloadStatus 3 and isPrivate 1, highest id first. The query text is the
     * same as observeAll's, but this method returns one snapshot list instead of a stream.
     */
    @Override
    public Object getRecent(final Continuation<? super List<Post>> $completion) {
        final String _sql = "SELECT * FROM Post WHERE downloadStatus = 3 AND isPrivate = 1 ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Post>>() {
            @Override
            public List<Post> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTweet = CursorUtil.getColumnIndexOrThrow(_cursor, "tweet");
                    final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
                    final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
                    final int _cursorIndexOfEncryptPath = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptPath");
                    final int _cursorIndexOfIsGif = CursorUtil.getColumnIndexOrThrow(_cursor, "isGif");
                    final int _cursorIndexOfIsBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmark");
                    final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                    final int _cursorIndexOfCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
                    final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Post _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTweet;
                        if (_cursor.isNull(_cursorIndexOfTweet)) {
                            _tmpTweet = null;
                        } else {
                            _tmpTweet = _cursor.getString(_cursorIndexOfTweet);
                        }
                        final String _tmpScreenName;
                        if (_cursor.isNull(_cursorIndexOfScreenName)) {
                            _tmpScreenName = null;
                        } else {
                            _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpCaption;
                        if (_cursor.isNull(_cursorIndexOfCaption)) {
                            _tmpCaption = null;
                        } else {
                            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                        }
                        final String _tmpPoster;
                        if (_cursor.isNull(_cursorIndexOfPoster)) {
                            _tmpPoster = null;
                        } else {
                            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final long _tmpTotalBytes;
                        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                        final int _tmpWidth;
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final String _tmpFilePath;
                        if (_cursor.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null;
                        } else {
                            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        }
                        final String _tmpEncryptPath;
                        if (_cursor.isNull(_cursorIndexOfEncryptPath)) {
                            _tmpEncryptPath = null;
                        } else {
                            _tmpEncryptPath = _cursor.getString(_cursorIndexOfEncryptPath);
                        }
                        final boolean _tmpIsGif;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGif);
                        _tmpIsGif = _tmp != 0;
                        final boolean _tmpIsBookmark;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmark);
                        _tmpIsBookmark = _tmp_1 != 0;
                        final boolean _tmpIsPrivate;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrivate);
                        _tmpIsPrivate = _tmp_2 != 0;
                        final long _tmpCurrentBytes;
                        _tmpCurrentBytes = _cursor.getLong(_cursorIndexOfCurrentBytes);
                        final int _tmpDownloadStatus;
                        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item = new Post(_tmpId,_tmpTweet,_tmpScreenName,_tmpName,_tmpAvatar,_tmpCaption,_tmpPoster,_tmpUrl,_tmpDuration,_tmpTotalBytes,_tmpWidth,_tmpHeight,_tmpFileName,_tmpFilePath,_tmpEncryptPath,_tmpIsGif,_tmpIsBookmark,_tmpIsPrivate,_tmpCurrentBytes,_tmpDownloadStatus,_tmpCreateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * One-shot form of the observePending query: bookmarked rows with isPrivate 0, newest
     * createTime first, mapped as in getPending.
     */
    @Override
    public Object getAllOrderedPublic(final Continuation<? super List<Post>> $completion) {
        final String _sql = "SELECT * FROM Post WHERE isBookmark = 1 AND isPrivate = 0 ORDER BY createTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Post>>() {
            @Override
            public List<Post> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTweet = CursorUtil.getColumnIndexOrThrow(_cursor, "tweet");
                    final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
                    final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
                    final int _cursorIndexOfEncryptPath = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptPath");
                    final int _cursorIndexOfIsGif = CursorUtil.getColumnIndexOrThrow(_cursor, "isGif");
                    final int _cursorIndexOfIsBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmark");
                    final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                    final int _cursorIndexOfCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
                    final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Post _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTweet;
                        if (_cursor.isNull(_cursorIndexOfTweet)) {
                            _tmpTweet = null;
                        } else {
                            _tmpTweet = _cursor.getString(_cursorIndexOfTweet);
                        }
                        final String _tmpScreenName;
                        if (_cursor.isNull(_cursorIndexOfScreenName)) {
                            _tmpScreenName = null;
                        } else {
                            _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpCaption;
                        if (_cursor.isNull(_cursorIndexOfCaption)) {
                            _tmpCaption = null;
                        } else {
                            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                        }
                        final String _tmpPoster;
                        if (_cursor.isNull(_cursorIndexOfPoster)) {
                            _tmpPoster = null;
                        } else {
                            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final long _tmpTotalBytes;
                        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                        final int _tmpWidth;
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final String _tmpFilePath;
                        if (_cursor.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null;
                        } else {
                            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        }
                        final String _tmpEncryptPath;
                        if (_cursor.isNull(_cursorIndexOfEncryptPath)) {
                            _tmpEncryptPath = null;
                        } else {
                            _tmpEncryptPath = _cursor.getString(_cursorIndexOfEncryptPath);
                        }
                        final boolean _tmpIsGif;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGif);
                        _tmpIsGif = _tmp != 0;
                        final boolean _tmpIsBookmark;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmark);
                        _tmpIsBookmark = _tmp_1 != 0;
                        final boolean _tmpIsPrivate;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrivate);
                        _tmpIsPrivate = _tmp_2 != 0;
                        final long _tmpCurrentBytes;
                        _tmpCurrentBytes = _cursor.getLong(_cursorIndexOfCurrentBytes);
                        final int _tmpDownloadStatus;
                        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item = new Post(_tmpId,_tmpTweet,_tmpScreenName,_tmpName,_tmpAvatar,_tmpCaption,_tmpPoster,_tmpUrl,_tmpDuration,_tmpTotalBytes,_tmpWidth,_tmpHeight,_tmpFileName,_tmpFilePath,_tmpEncryptPath,_tmpIsGif,_tmpIsBookmark,_tmpIsPrivate,_tmpCurrentBytes,_tmpDownloadStatus,_tmpCreateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns LiveData over every row with downloadStatus 3, private or not, highest id first.
     * Room runs DownloadListQuery while the LiveData has observers and runs it again after each
     * write that invalidates Post.
     */
    @Override
    public LiveData observeCompleted() {
        final String _sql = "SELECT * FROM Post WHERE downloadStatus = 3 ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array tells the invalidation tracker which writes trigger a re-query. The
        // false runs each re-query outside a transaction. The bound statement goes to
        // DownloadListQuery together with this DAO.
        return database.getInvalidationTracker().createLiveData(new String[] {"Post"}, false, new DownloadListQuery(this, _statement));
    }

    /**
     * Every bookmarked row, private or not, newest createTime first, as LiveData that refreshes
     * when Post changes.
     */
    @Override
    public LiveData observeActive() {
        final String _sql = "SELECT * FROM Post WHERE isBookmark = 1 ORDER BY createTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[] {"Post"}, false, new DownloadListQuery(this, _statement));
    }

    /**
     * Emits a list of at most ten Post rows: the ten newest by createTime among bookmarked rows
     * with isPrivate 0.
     */
    @Override
    public LiveData observeCount() {
        final String _sql = "SELECT * FROM Post WHERE isBookmark = 1 AND isPrivate = 0 ORDER BY createTime DESC LIMIT 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[] {"Post"}, false, new DownloadListQuery(this, _statement));
    }

    /**
     * Binds id to the single placeholder and observes that one row. DownloadItemQuery runs the
     * statement here instead of the list callable the other observers use.
     */
    @Override
    public LiveData observeById(final long id) {
        final String _sql = "SELECT * FROM Post WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return database.getInvalidationTracker().createLiveData(new String[] {"Post"}, false, new DownloadItemQuery(this, _statement));
    }

    /**
     * Observes the rows whose id is in ids and whose isPrivate is 0. The SQL has no ORDER BY, so
     * the order of the result is not fixed. A null array throws NullPointerException at
     * ids.length.
     */
    @Override
    public LiveData observeByIds(final long[] ids) {
        // For ids {5, 9} the SQL becomes SELECT * FROM Post WHERE id IN (?,?) AND isPrivate = 0,
        // with 5 bound at index 1 and 9 at index 2.
        StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM Post WHERE id IN (");
        final int _inputSize = ids.length;
        // One comma-separated ? is written per element, so the placeholder count always equals
        // ids.length. An empty array writes none, and SQLite treats the empty IN list as matching
        // no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND isPrivate = 0");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Bind indexes start at 1, and the loop advances them in step with the placeholders
        // written above.
        int _argIndex = 1;
        for (long _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        return database.getInvalidationTracker().createLiveData(new String[] {"Post"}, false, new DownloadListQuery(this, _statement));
    }

    /**
     * Observes up to ten rows with downloadStatus 3 and isPrivate 0 whose id is not in ids,
     * highest id first. An empty ids gives NOT IN (), which SQLite treats as true, so no row is
     * excluded.
     */
    @Override
    public LiveData observeAllOrdered(final long[] ids) {
        StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM Post WHERE downloadStatus = 3 AND id NOT IN (");
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // LIMIT 10 applies after the exclusion and the ordering, so each excluded id lets the next
        // lower id take its place in the ten.
        _stringBuilder.append(") AND isPrivate = 0 ORDER BY id DESC LIMIT 10");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (long _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        return database.getInvalidationTracker().createLiveData(new String[] {"Post"}, false, new DownloadListQuery(this, _statement));
    }

    /**
     * One-shot lookup of the rows whose id is in ids, private rows included, with no ORDER BY. A
     * duplicate id in the array still matches its row once, because IN only tests membership.
     */
    @Override
    public Object getByIds(final long[] ids, final Continuation<? super List<Post>> $completion) {
        StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM Post WHERE id IN (");
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (long _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // DownloadListQuery serves as the callable here, so it builds the result list and no
        // inline mapping loop like getPending's is needed.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new DownloadListQuery(this, _statement), $completion);
    }

    /**
     * Returns up to limit ids of rows with downloadStatus 3 and isPrivate 0 that are not in
     * excludes, highest first, as a long array. For limit 10 and excludes {7, 8}, the SQL ends NOT
     * IN (?,?) AND isPrivate = 0 ORDER BY id DESC LIMIT ?, with three arguments: 7 at index 1, 8
     * at index 2 and 10 at index 3.
     */
    @Override
    public Object getIdsLimited(final int limit, final long[] excludes,
            final Continuation<? super long[]> $completion) {
        StringBuilder _stringBuilder = new StringBuilder("SELECT id FROM Post WHERE downloadStatus = 3 AND id NOT IN (");
        final int _inputSize = excludes.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND isPrivate = 0 ORDER BY id DESC LIMIT ?");
        final String _sql = _stringBuilder.toString();
        // Counts one more argument than the exclude list, for the LIMIT placeholder.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (long _item : excludes) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Set explicitly to the slot after every excluded id, which equals where the loop stopped.
        // SQLite treats a negative limit as no upper bound, and a limit of 0 returns an empty
        // array.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, limit);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<long[]>() {
            @Override
            public long[] call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Sized from getCount so each row fills exactly one slot. Only id is selected,
                    // so column 0 is read directly without a name lookup.
                    final long[] _result = new long[_cursor.getCount()];
                    int _index = 0;
                    while(_cursor.moveToNext()) {
                        final long _item_1;
                        _item_1 = _cursor.getLong(0);
                        _result[_index] = _item_1;
                        _index++;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object search(final String query, final Continuation<? super List<Post>> $completion) {
        // Matches against the tweet column only, whether the row is private or not. SQLite's LIKE
        // ignores case for ASCII letters by default.
        final String _sql = "SELECT * FROM Post WHERE tweet LIKE ? AND isBookmark = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // query is bound as given, so LIKE wildcards such as % must already be in it. Only bookmarked
        // rows are searched.
        _statement.bindString(_argIndex, query);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new DownloadListQuery(this, _statement), $completion);
    }

    /**
     * Cold Flow over rows with downloadStatus 3 and isPrivate 1, highest id first. The query runs
     * when the Flow is collected and again after each invalidation of Post, and each run emits a
     * new list.
     */
    @Override
    public Flow<List<Post>> observeAll() {
        final String _sql = "SELECT * FROM Post WHERE downloadStatus = 3 AND isPrivate = 1 ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[] {"Post"}, new DownloadListQuery(this, _statement));
    }

    /**
     * Flow form of getAllOrderedPublic's query: bookmarked rows with isPrivate 0, newest
     * createTime first.
     */
    @Override
    public Flow<List<Post>> observePending() {
        final String _sql = "SELECT * FROM Post WHERE isBookmark = 1 AND isPrivate = 0 ORDER BY createTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[] {"Post"}, new DownloadListQuery(this, _statement));
    }

    /**
     * Flow form of getPending's query: downloadStatus 3 and isPrivate 0, highest id first.
     */
    @Override
    public Flow<List<Post>> observeLatest() {
        final String _sql = "SELECT * FROM Post WHERE downloadStatus = 3 AND isPrivate = 0 ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[] {"Post"}, new DownloadListQuery(this, _statement));
    }

    /**
     * Flow form of getAll's query: bookmarked rows with isPrivate 1, newest createTime first.
     */
    @Override
    public Flow<List<Post>> observeNonEmpty() {
        final String _sql = "SELECT * FROM Post WHERE isBookmark = 1 AND isPrivate = 1 ORDER BY createTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[] {"Post"}, new DownloadListQuery(this, _statement));
    }

    /**
     * Suspending counterpart of deleteNow. Inside a transaction it removes the row whose id equals
     * post.id, then returns Unit and discards the count of deleted rows from handle.
     */
    @Override
    public Object delete(final Post post, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    deletionAdapter.handle(post);
                    database.setTransactionSuccessful();
                    // Returns Unit.INSTANCE because the Kotlin caller of this suspend function
                    // expects a Unit result.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns every row whose tweet equals the string exactly, so several rows that share one
     * tweet come back together. Unlike search, it uses no LIKE matching and no bookmark filter.
     */
    @Override
    public Object getByTweetId(final String tweet, final Continuation<? super List<Post>> $completion) {
        final String _sql = "SELECT * FROM Post WHERE tweet = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, tweet);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new DownloadListQuery(this, _statement), $completion);
    }
}
