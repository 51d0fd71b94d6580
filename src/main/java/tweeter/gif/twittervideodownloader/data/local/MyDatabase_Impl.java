/*
 * Implements `MyDatabase` for Room at schema version 8 over the `Post`, `Gif` and `Recent` tables.
 * `createOpenHelper` wraps a `RoomOpenHelper` delegate in the configured SQLite helper factory.
 * For a new file, the helper calls `createAllTables` and then `onCreate`. For an older file it
 * calls `onPreMigrate`, the registered migrations, `onValidateSchema` and `onPostMigrate`. In both
 * cases it finishes with `onOpen`, which binds the connection and starts invalidation tracking.
 * The class also supplies the invalidation tracker, `clearAllTables` and a single lazily made
 * `PostDaoImpl` behind `getGifDao`.
 */
package tweeter.gif.twittervideodownloader.data.local;

import android.content.Context;

import androidx.room.migration.AutoMigrationSpec;

import app.download.query.PostDaoImpl;
import app.download.query.TweetDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.DBUtil;

public final class MyDatabase_Impl extends MyDatabase {

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version passed to the delegate, 8, must equal the last migration's end version. The
        // first trailing string is the identity hash that `RoomOpenHelper` compares with the one
        // stored in `room_master_table`. A mismatch makes opening the database fail.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this on a destructive migration. After dropping all three tables it
                // tells each registered callback. `mCallbacks` is null when no callbacks were
                // added, hence the check.
                db.execSQL("DROP TABLE IF EXISTS `Post`");
                db.execSQL("DROP TABLE IF EXISTS `Gif`");
                db.execSQL("DROP TABLE IF EXISTS `Recent`");
                List list = mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // The tables already exist at this point, because `createAllTables` runs first, so
                // this only forwards the event to callbacks.
                List list = mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored and the invalidation tracker set up before user
                // callbacks run, so queries or observers started from a callback already work.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List list = mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // A fresh install gets the version-8 layout of all three tables directly, and no
                // migrations run.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Post` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tweet` TEXT NOT NULL, `screenName` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `caption` TEXT NOT NULL, `poster` TEXT NOT NULL, `url` TEXT NOT NULL, `duration` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `encryptPath` TEXT NOT NULL, `isGif` INTEGER NOT NULL, `isBookmark` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `currentBytes` INTEGER NOT NULL, `downloadStatus` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Gif` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tweet` TEXT NOT NULL, `caption` TEXT NOT NULL, `link` TEXT NOT NULL, `img` TEXT NOT NULL, `priority` INTEGER NOT NULL, `resolution` TEXT NOT NULL, `quality` TEXT NOT NULL, `totalBytes` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `currentBytes` INTEGER NOT NULL, `type` INTEGER NOT NULL, `download` INTEGER NOT NULL, `isGif` INTEGER NOT NULL, `isBookmark` INTEGER NOT NULL, `time` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `encryptPath` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Recent` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // This table stores the identity hash that is read back on every later open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash that is checked on later opens. It must match the
                // first hash passed to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37c5a04e8a3e095e37816e8964f15643')");
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before the registered migrations alter any table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The capacity 21 matches the number of `Post` columns.
                HashMap<String, TableInfo.Column> _columnsPost = new HashMap<>(21);
                // A primaryKeyPosition of 1 marks id as the primary-key column. All columns are NOT
                // NULL and expect a null default value.
                _columnsPost.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("tweet", new TableInfo.Column("tweet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("screenName", new TableInfo.Column("screenName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("poster", new TableInfo.Column("poster", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("totalBytes", new TableInfo.Column("totalBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("encryptPath", new TableInfo.Column("encryptPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("isGif", new TableInfo.Column("isGif", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("isBookmark", new TableInfo.Column("isBookmark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("currentBytes", new TableInfo.Column("currentBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPost.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected on `Post`.
                HashSet _foreignKeysPost = new HashSet<>(0);
                HashSet _indicesPost = new HashSet<>(0);
                TableInfo _existingPost = new TableInfo("Post", _columnsPost, _foreignKeysPost, _indicesPost);
                // Reads the live column, key and index layout of `Post` from the open database.
                TableInfo _infoPost = TableInfo.read(db, "Post");
                if (!_existingPost.equals(_infoPost)) {
                    return new RoomOpenHelper.ValidationResult(false, "Post(tweeter.gif.twittervideodownloader.model.Post).\n Expected:\n" + _existingPost + "\n Found:\n" + _infoPost);
                }
                // Same check for `Gif`. The map holds all 21 columns, including those added by
                // migrations 2→3 through 6→7.
                HashMap<String, TableInfo.Column> _columnsGif = new HashMap<>(21);
                _columnsGif.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("tweet", new TableInfo.Column("tweet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("resolution", new TableInfo.Column("resolution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("quality", new TableInfo.Column("quality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("totalBytes", new TableInfo.Column("totalBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("currentBytes", new TableInfo.Column("currentBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("download", new TableInfo.Column("download", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("isGif", new TableInfo.Column("isGif", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("isBookmark", new TableInfo.Column("isBookmark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("encryptPath", new TableInfo.Column("encryptPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGif.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysGif = new HashSet<>(0);
                HashSet _indicesGif = new HashSet<>(0);
                TableInfo _existingGif = new TableInfo("Gif", _columnsGif, _foreignKeysGif, _indicesGif);
                TableInfo _infoGif = TableInfo.read(db, "Gif");
                if (!_existingGif.equals(_infoGif)) {
                    return new RoomOpenHelper.ValidationResult(false, "Gif(tweeter.gif.twittervideodownloader.model.Gif).\n Expected:\n" + _existingGif + "\n Found:\n" + _infoGif);
                }
                // Same check for `Recent`, which has three columns with `id` as its primary key.
                HashMap<String, TableInfo.Column> _columnsRecent = new HashMap<>(3);
                _columnsRecent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecent.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecent.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysRecent = new HashSet<>(0);
                HashSet _indicesRecent = new HashSet<>(0);
                TableInfo _existingRecent = new TableInfo("Recent", _columnsRecent, _foreignKeysRecent, _indicesRecent);
                TableInfo _infoRecent = TableInfo.read(db, "Recent");
                if (!_existingRecent.equals(_infoRecent)) {
                    return new RoomOpenHelper.ValidationResult(false, "Recent(tweeter.gif.twittervideodownloader.model.Recent).\n Expected:\n" + _existingRecent + "\n Found:\n" + _infoRecent);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "37c5a04e8a3e095e37816e8964f15643", "2cc82d1f558a669e07df82051c6f4bed");

        // The factory's helper gets `openHelper` as its callback, so SQLite create, upgrade and
        // open events reach the delegate above. The name comes from `DatabaseConfiguration`, which
        // carries the name given to `Room.databaseBuilder`.
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so the tracker watches only the three named tables
        // and notifies observers when any of them changes.
        HashMap<String, String> shadow = new HashMap<>(0);
        HashMap<String, Set<String>> views = new HashMap<>(0);
        return new InvalidationTracker(this, shadow, views, new String[]{"Post", "Gif", "Recent"});
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto-migrations, so every upgrade path comes from the manual migrations
        // registered in `MyDatabase.buildDatabase`.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are needed, which matches the empty list above.
        return new HashSet<>();
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction, so either all tables are emptied or none
            // are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Post`");
            _db.execSQL("DELETE FROM `Gif`");
            _db.execSQL("DELETE FROM `Recent`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended first because SQLite rejects VACUUM inside a transaction.
            // The WAL checkpoint moves pending pages into the main file so VACUUM can shrink it,
            // and its cursor is closed at once. The `inTransaction` check skips VACUUM when the
            // caller holds an outer transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // `TweetDao` needs no type converters, so its list is empty.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(TweetDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Caches the single DAO. It is volatile so the unlocked read in `getGifDao` sees a fully built
     * object.
     */
    public volatile PostDaoImpl gifDao;

    @Override
    public final TweetDao getGifDao() {
        // This fast path needs no lock. Otherwise the check is repeated under the database's
        // monitor, so two racing threads still share one `PostDaoImpl` per database instance.
        if (gifDao != null) {
            return gifDao;
        }
        synchronized (this) {
            if (this.gifDao == null) {
                this.gifDao = new PostDaoImpl(this);
            }
            return this.gifDao;
        }
    }
}
